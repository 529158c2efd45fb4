/*
 * Shows the summary of one follow-up care. The header carries the photo, insurance logo, name,
 * last follow-up date, age, IMC, complexity badge and diagnostics. A lazily inflated form below it
 * holds personal data, the last comment, the address and editable contact fields. onCreateView
 * starts the care load through the inherited loadCare; its callback binds the header, then
 * inflates the data stub, whose inflate listener binds the form. The static bind helpers receive
 * bindings and data as arguments, while the instance keeps followUpCare, the two bindings and a
 * dirty flag. Contact edits set the flag, and onPause saves the contact data when it is set. A
 * diagnostics-changed broadcast, which ComplexityChangeFragment also sends after a save, triggers
 * a rebind.
 */
package br.com.ixtatra.ais.ui.details.followup;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.EditableTextsBinding;
import br.com.ixtatra.ais.binding.FragmentSummaryBinding;
import br.com.ixtatra.ais.binding.SummaryFormBinding;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.model.Address;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.InsuranceComplexity_Table;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.history.HistorySectionRowValue;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;
import br.com.ixtatra.ais.model.monitoring.Diagnostic_Table;
import br.com.ixtatra.ais.server.SyncManager;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;
import java.util.Locale;

public class FollowUpCareFragment extends br.com.ixtatra.ais.ui.details.FollowUpCareFragment {

    /**
     * Header binding, inflated in onCreateView.
     */
    private FragmentSummaryBinding binding;
    /**
     * Form binding, null until the data stub inflates; onPause skips saving while it is null.
     */
    private SummaryFormBinding detailsBinding;
    /**
     * Dirty flag for the contact fields, set by textChangeListener and read by onPause.
     */
    private boolean observationsChanged = false;
    /**
     * Runs when a diagnostics-changed broadcast arrives. It re-queries the person's diagnostics,
     * leaving out those marked for DELETE, then reloads the care and rebinds the header and
     * personal data. Before the care has loaded there is nothing to rebind: the load binds it all.
     */
    private BroadcastReceiver diagnosticsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (followUpCare == null) {
                return;
            }
            List<Diagnostic> diagnostics = SQLite.select()
                    .from(Diagnostic.class)
                    .where(Diagnostic_Table.personID.eq(followUpCare.person.id))
                    .and(Diagnostic_Table.syncOperation.notEq(SyncOperation.DELETE)).queryList();
            // bindCare below binds diagnostics again, this time from the reloaded person.
            bindDiagnostics(getContext(), binding, diagnostics);
            followUpCare = getFollowUpCare();
            bindPersonalData(detailsBinding, followUpCare, getFragmentManager());
            bindCare(binding, followUpCare);
        }
    };

    /**
     * Any edit to a contact field marks the form dirty, so onPause() will save it.
     */
    private EditableTextView.OnTextChangedListener textChangeListener = new EditableTextView.OnTextChangedListener() {
        @Override
        public void onChanged(String text) {
            observationsChanged = true;
        }
    };

    /**
     * The loaded care; null until the load callback sets it, which is what the receiver and the
     * stub listener check.
     */
    private FollowUpCare followUpCare;

    /**
     * Converts a 2dp stroke to pixels for the screen density (2dp at density 3.0 gives 6px). The
     * view's background must be a GradientDrawable, or the cast throws.
     */
    private static void setStrokeColor(Context context, View circleView, int colorResId) {
        float strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

        GradientDrawable drawable = (GradientDrawable) circleView.getBackground();
        drawable.setStroke((int) strokeWidth, android.support.v4.content.ContextCompat.getColor(context, colorResId));
    }

    /**
     * Splits the readable age at spaces: the first token goes into the number circle and the
     * second, with its first letter upper-cased, becomes the label. For example, "3 months" shows
     * "3" and "Months".
     */
    private static void bindAge(Context context, FragmentSummaryBinding binding, FollowUpCare followUpCare) {
        final String age = followUpCare.person.getAgeHumanReadable(context);
        final String[] split = age.split(" ");

        if (split.length == 0) {

            split[0] = "0";
            split[1] = context.getResources().getQuantityString(R.plurals.follow_up_care_row_age_months, 0);
        }

        binding.ageNumber.setText(split[0]);
        binding.ageLabel.setText(split[1].substring(0, 1)
                .toUpperCase(Locale.US)
                .concat(split[1].substring(1)));

        // The age circle always gets the default stroke colour; only the IMC circle varies with
        // its value.
        setStrokeColor(context, binding.ageNumber, R.color.summary_circles_default_color);
    }

    /**
     * Argument order follows bindContactFields' field roles: secondText is the commercial phone,
     * fourthText residential, firstText cellphone and thirdText email.
     */
    private static void saveContactData(EditableTextsBinding contactData, Person person) {
        person.setContactDataIfNeeded(
                contactData.secondText.getText(),
                contactData.fourthText.getText(),
                contactData.firstText.getText(),
                contactData.thirdText.getText());
    }

    /**
     * Does nothing for a null care or an unchanged form; otherwise it copies the contact fields
     * into the person and saves the care.
     */
    private static void saveCare(SummaryFormBinding detailsBinding, FollowUpCare followUpCare, boolean observationsChanged) {
        if (followUpCare == null)
            return;

        if (observationsChanged) {
            saveContactData(detailsBinding.contactInclude, followUpCare.person);

            followUpCare.save();

            AppLogger.debug("NK-", "FollowUpCare for <" + followUpCare.person.getName() + "> saved");
        }
    }

    /**
     * Formats the IMC to two decimals in the device locale, e.g. 23.456 becomes "23.46", or
     * "23,46" where a comma is the decimal separator. Circle and text both take the person's IMC
     * colour. Without an IMC only the stroke is reset and the text is left as it was.
     */
    private static void bindImc(Context context, FragmentSummaryBinding binding, FollowUpCare care) {
        Double imc = care.person.getIMC();

        if (imc != null) {
            binding.imc.setText(String.format(Locale.getDefault(), "%.2f", imc));

            int color = care.person.getIMCColorRes();

            setStrokeColor(context, binding.imc, color);
            binding.imc.setTextColor(android.support.v4.content.ContextCompat.getColor(context, color));
        } else {
            setStrokeColor(context, binding.imc, R.color.summary_circles_default_color);
        }
    }

    /**
     * An empty list hides the whole diagnostics section. Otherwise a fresh layout manager and
     * adapter are set on each call, and nested scrolling is turned off so the list moves with the
     * enclosing scroll.
     */
    private static void bindDiagnostics(Context context, FragmentSummaryBinding binding, List<Diagnostic> diagnostics) {
        if (diagnostics.isEmpty()) {
            binding.diagnosticsList.setVisibility(View.GONE);
            return;
        }

        binding.diagnosticsList.setVisibility(View.VISIBLE);

        final RecyclerView diagnosticsRecycler = binding.diagnosticsRecycler;
        diagnosticsRecycler.setLayoutManager(new LinearLayoutManager(context));
        diagnosticsRecycler.setAdapter(new DiagnosticsAdapter(diagnostics));
        diagnosticsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Passes the care id under "FollowUpCare_id", the key
     * ComplexityChangeFragment.loadFollowUpCare reads, and shows the dialog under the tag
     * "ChangeComplexity".
     */
    private static void showComplexityDialog(FragmentManager fragmentManager, FollowUpCare care) {
        final ComplexityChangeFragment fragment = new ComplexityChangeFragment();

        Bundle args = new Bundle();
        args.putLong("FollowUpCare_id", care.getID());
        fragment.setArguments(args);

        fragment.show(fragmentManager, "ChangeComplexity");
    }

    /**
     * Binds the header from the care. It is called from the load callback and again on each
     * diagnostics broadcast, so each branch also resets what an earlier bind may have set.
     */
    private static void bindCare(FragmentSummaryBinding binding, FollowUpCare care) {
        Context context = binding.getRoot().getContext();

        if (care.person.hasProfilePhoto()) {
            // The photo URL is built from the care's remoteID. The ETag serves as the cache
            // signature, so a changed ETag loads a new image instead of the disk-cached one.
            Glide.with(context)
                    .load(SyncManager.buildPersonUrl(care.remoteID))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new com.bumptech.glide.signature.StringSignature(care.person.getProfilePhotoETag()))
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                    .placeholder(R.drawable.placeholder_person)
                    .dontAnimate()
                    .into(binding.profileImage);
        } else {
            binding.profileImage.setImageResource(R.drawable.placeholder_person);
        }

        // Without a logo the image is cleared and hidden, so a rebind cannot leave an earlier logo
        // showing.
        if (care.hasInsuranceLogo()) {
            binding.insuranceImage.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(care.getInsuranceLogoURL())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new com.bumptech.glide.signature.StringSignature(care.getInsuranceLogoETag()))
                    .dontAnimate()
                    .into(binding.insuranceImage);
        } else {
            binding.insuranceImage.setImageBitmap(null);
            binding.insuranceImage.setVisibility(View.GONE);
        }

        binding.personName.setText(care.person.getName());

        // Without a last follow-up date, detailText keeps whatever it already showed.
        if (care.hasLastFollowUpDate()) {
            final String fmt = "Último atendimento: %s";

            binding.detailText.setText(
                    String.format(Locale.US,
                            fmt,
                            care.getLastFollowUpDateHumanReadable()));
        }

        bindAge(context, binding, care);
        bindImc(context, binding, care);

        // The badge shows the insurance-translated level when a mapping row exists, and the raw
        // stored level otherwise.
        final InsuranceComplexity ic = SQLite.select().from(InsuranceComplexity.class).where(InsuranceComplexity_Table.insuranceID.eq(
                care.getInsuranceID())).querySingle();
        if (ic != null){
            binding.complexityLevel.setLevel(ic.getComplexityLevelTranslation(care.person.getComplexityLevel().longValue()));
        } else {
            binding.complexityLevel.setLevel(care.person.getComplexityLevel());
        }
        binding.cardBadges.setVisibility(View.VISIBLE);

        bindDiagnostics(context, binding, care.person.getDiagnosticsNotDeleted());
    }

    private static void bindAddress(SummaryFormBinding detailsBinding, Address address) {
        // The postal-code mask is set even when there is no address, so the field still formats
        // later input.
        detailsBinding.addressInclude.cepView.setMask("#####-###");
        if (address == null) {
            AppLogger.debug("NK-", "Address not found");
            return;
        }
        detailsBinding.addressInclude.cepView.setText(address.cep);
        detailsBinding.addressInclude.stateView.setText(address.getState());
        detailsBinding.addressInclude.cityView.setText(address.getCity());
        detailsBinding.addressInclude.neighborhoodView.setText(address.neighborhood);
        detailsBinding.addressInclude.streetView.setText(address.street);
        detailsBinding.addressInclude.numberView.setText(address.number);

    }

    /**
     * Fills the read-only personal fields. The complexity field follows the same translation rule
     * as the header badge. The edit button opens ComplexityChangeFragment for this care.
     */
    private static void bindPersonalData(SummaryFormBinding detailsBinding, final FollowUpCare care, final FragmentManager fragmentManager) {
        detailsBinding.personalInclude.registrationNumberView.setText(care.person.getRegistrationNumber());
        detailsBinding.personalInclude.dependentCodeView.setText(care.person.getDependentCode());
        detailsBinding.personalInclude.birthDateView.setText(DateUtils.getDateFormat().format(care.person.getBirthDate()));
        detailsBinding.personalInclude.cpfView.setText(care.person.getCPFNumber());
        detailsBinding.personalInclude.sexView.setText(care.person.getGender());
        detailsBinding.personalInclude.maritalStatusView.setText(care.person.getMaritalStatus());
        final InsuranceComplexity ic = SQLite.select().from(InsuranceComplexity.class).where(InsuranceComplexity_Table.insuranceID.eq(
                care.getInsuranceID())).querySingle();
        if (ic != null) {
            detailsBinding.personalInclude.complexityLevelView.setText(Integer.toString(ic.getComplexityLevelTranslation((long) care.person.getComplexityLevel())));
        } else {
            detailsBinding.personalInclude.complexityLevelView.setText(care.person.getComplexityLevel().toString());
        }
        detailsBinding.personalInclude.complexityLevelEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showComplexityDialog(fragmentManager, care);
            }
        });
        // Weight goes through "%s", so the Double keeps its own text form, e.g. 72.5 shows "72.5
        // kgs". A missing weight leaves the view untouched.
        Double weight = care.person.getWeightInKgs();
        if (weight != null) {
            final String fmt = "%s kgs";

            detailsBinding.personalInclude.weightView.setText(
                    String.format(Locale.getDefault(),
                            fmt,
                            weight));
        }

        Integer height = care.person.getHeightInCentimeters();
        if (height != null) {
            // Centimetres become metres with two decimals, e.g. 175 shows "1.75 m". A missing
            // height leaves the view untouched.
            detailsBinding.personalInclude.heightView.setText(
                    String.format(Locale.getDefault(),
                            "%.2f m",
                            height / 100F));
        }
    }

    private static void bindContactFields(
            SummaryFormBinding detailsBinding,
            Person person,
            EditableTextView.OnTextChangedListener listener) {

        // setup masks
        detailsBinding.contactInclude.firstText.setMask("(##) #####-####");
        // The three phone fields share one mask, and the email field has none.
        detailsBinding.contactInclude.fourthText.setMask("(##) #####-####");
        detailsBinding.contactInclude.secondText.setMask("(##) #####-####");
        // fill in the fields
        detailsBinding.contactInclude.secondText.setText(person.getCommercialPhone());
        detailsBinding.contactInclude.fourthText.setText(person.getResidentialPhone());
        detailsBinding.contactInclude.firstText.setText(person.getCellphone());
        detailsBinding.contactInclude.thirdText.setText(person.getEmail());
        // Listeners are attached after the fields are filled, so the initial fill is not reported
        // to them and does not mark the form dirty.
        detailsBinding.contactInclude.secondText.setOnTextChangedListener(listener);
        detailsBinding.contactInclude.fourthText.setOnTextChangedListener(listener);
        detailsBinding.contactInclude.firstText.setOnTextChangedListener(listener);
        detailsBinding.contactInclude.thirdText.setOnTextChangedListener(listener);
    }

    private static void bindLastComment(SummaryFormBinding detailsBinding, HistorySection section) {
        if (section.getRows() == null
                || section.getRows().isEmpty()) {

            // Without rows the last-comment block (detailsBinding.rootView) is hidden and no
            // listeners are set.
            detailsBinding.rootView.setVisibility(View.GONE);
            return;
        }

        final List<HistorySectionRowValue> commentValues =
                section.getRows().get(0).getValues();

        TextView lastCommentDate = detailsBinding.rootView.findViewById(R.id.last_comment_date);
        // Value 3 of the first row holds the date and value 4 the observation. A row with fewer
        // than four values throws here; one without the observation shows none.
        lastCommentDate.setText(commentValues.get(3).getValue("date"));

        final TextView observationView = detailsBinding.rootView.findViewById(R.id.last_comment_observation);
        observationView.setText(commentValues.size() > 4 ? commentValues.get(4).getValue(null) : null);
        final TextView seeMoreView = detailsBinding.rootView.findViewById(R.id.last_comment_observation_see_more);

        seeMoreView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Toggles between collapsed and expanded: at five max lines it grows to the full
                // line count, otherwise it shrinks back to five, animated over 200 ms.
                int targetLookLines = observationView.getMaxLines() == 5 ?
                        observationView.getLineCount() : 5;

                ObjectAnimator anim = ObjectAnimator.ofInt(
                        observationView, "maxLines", targetLookLines);

                anim.setDuration(200).start();

                seeMoreView.setText(
                        observationView.getMaxLines() == 5 ?
                                R.string.last_comment_see_less : R.string.last_comment_see_more);

                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });

        // the line count is only known once the text has been laid out
        observationView.post(new Runnable() {
            @Override
            public void run() {
                // Text that fits in five lines needs no see-more control, so it is hidden.
                if (observationView.getLineCount() <= 5) {
                    seeMoreView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_1_summary, container, false);

        // The whole bind chain runs inside this callback: the header first, then the form once the
        // stub inflates.
        this.loadCare(new QueryTransaction.QueryResultSingleCallback<FollowUpCare>() {
            @Override
            public void onSingleQueryResult(QueryTransaction transaction, FollowUpCare modelObject) {
                if (modelObject == null) {
                    return;
                }

                followUpCare = modelObject;

                bindCare(binding, followUpCare);

                binding.dataStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        // The stub is inflated only after followUpCare is assigned, so a null here
                        // is logged and the activity closed.
                        if (followUpCare == null) {
                            AppLogger.logException(new IllegalStateException("FollowUpCare should be populated already"));
                            getActivity().finish();
                            return;
                        }

                        detailsBinding = android.databinding.DataBindingUtil.bind(inflated);

                        bindPersonalData(detailsBinding, followUpCare, getFragmentManager());
                        // The last comment is taken from the care's history section at index 1.
                        bindLastComment(detailsBinding, followUpCare.getHistorySections().get(1));
                        bindAddress(detailsBinding, followUpCare.person.getAddress());
                        // Contact fields are bound last and carry the listener that marks the form
                        // dirty.
                        bindContactFields(detailsBinding, followUpCare.person, textChangeListener);
                    }
                });

                // inflating the stub triggers the listener registered above
                binding.dataStub.getViewStub().inflate();
            }
        });

        // Registered here and unregistered in onDestroyView(), so the two stay paired over the view's
        // lifetime.
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(diagnosticsReceiver, new IntentFilter(Diagnostic.DIAGNOSTICS_CHANGED_BROADCAST));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(diagnosticsReceiver);

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Saving needs the form binding, so nothing is saved before the stub has inflated. The
        // care comes from the inherited getFollowUpCare(), not from the field.
        if (detailsBinding != null) {
            FollowUpCare followUpCare = this.getFollowUpCare();
            saveCare(detailsBinding, followUpCare, observationsChanged);
        }

        super.onPause();
    }
}
