/*
 * Fills a person card, built with data binding, from a Person and a FollowUpCare: photo, name,
 * age, complexity level, birth date, insurance logo and an optional video-call button. The call
 * button collects the person's non-deleted doctors who have a Skype user and lets the user pick
 * one in a dialog. It then starts a Skype video call through a skype: URI and records a
 * CallHistory only when that call intent was sent. If Skype is not installed, its store page opens
 * instead.
 */
package br.com.ixtatra.ais.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.PersonProfileBinding;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.model.CallHistory;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.InsuranceComplexity_Table;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.server.SyncManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * mostra os dados principais de uma pessoa: nome, idade etc.
 */
public class PersonView extends RelativeLayout {

    private PersonProfileBinding binding;

    public PersonView(Context context) {
        super(context);
        init(null);
    }

    public PersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflates and attaches the layout; the binding it returns is used for every view
        // reference.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_person, this, true);
    }

    /**
     * Returns true only when Skype is installed and the call intent was started, and false after
     * sending the user to the store page. For example, user "abc" gives
     * "skype:abc?call&video=true".
     */
    private boolean startSkypeCall(Doctor doctor) {
        boolean installed = isAppInstalled("com.skype.raider");

        if (installed) {
            String skypeStr = String.format("skype:%s?call&video=true",
                    doctor.getSkypeUser());

            Uri uri = Uri.parse(skypeStr);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets startActivity work even when this view's context is not an Activity.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getContext().startActivity(myIntent);

            return true;
        } else {
            openMarketPage("com.skype.raider");

            return false;
        }
    }

    public void bindFollowUpCare(final Person person, final FollowUpCare followUpCare, boolean callDoctor) {
        Context context = getContext();

        // The photo URL is built from the follow-up care's remote id. The ETag signature makes
        // Glide's cache fetch a new image when the ETag changes, and the image is cropped to a
        // circle.
        if (person.hasProfilePhoto()) {
            Glide.with(context)
                    .load(SyncManager.buildPersonUrl(followUpCare.remoteID))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new StringSignature(person.getProfilePhotoETag()))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.placeholder_person)
                    .dontAnimate()
                    .into(binding.profileImage);
        } else {
            binding.profileImage.setImageResource(R.drawable.placeholder_person);
        }

        binding.name.setText(person.getName());

        binding.ageAndLevel.setText(
                context.getString(
                        R.string.follow_up_care_row_age_and_level_separator,
                        person.getAgeHumanReadable(context)
                )
        );

        // Looks up this insurance's complexity entry in the local database. With a match, the
        // person's level is translated through it; otherwise the raw level is shown.
        InsuranceComplexity complexity =
                SQLite.select()
                        .from(InsuranceComplexity.class)
                        .where(InsuranceComplexity_Table.insuranceID.eq(followUpCare.getInsuranceID()))
                        .querySingle();

        if (complexity != null) {
            binding.complexityLevel.setLevel(
                    complexity.getComplexityLevelTranslation(person.getComplexityLevel().longValue())
            );
        } else {
            binding.complexityLevel.setLevel(person.getComplexityLevel().intValue());
        }

        // Uses the shared dd/MM/yyyy format from DateUtils.
        binding.birthDate.setText(DateUtils.getDateFormat().format(person.getBirthDate()));

        if (followUpCare.hasInsuranceLogo()) {
            binding.insuranceImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(followUpCare.getInsuranceLogoURL())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new StringSignature(followUpCare.getInsuranceLogoETag()))
                    .dontAnimate()
                    .into(binding.insuranceImage);
        } else {
            // The bitmap is cleared before hiding so that a logo from an earlier bind does not
            // remain.
            binding.insuranceImage.setImageBitmap(null);
            binding.insuranceImage.setVisibility(View.GONE);
        }

        if (callDoctor) {
            binding.callDoctorImage.setImageResource(R.drawable.button_videocall);
            binding.callDoctorImage.setVisibility(View.VISIBLE);
            binding.callDoctorImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<CharSequence> options = new ArrayList<>();
                    final List<Doctor> doctorsWithSkype = new ArrayList<>();

                    // Doctors are filtered when the button is tapped. options and doctorsWithSkype
                    // are filled together, so their indexes stay aligned.
                    for (Doctor doctor : person.getDoctorsNotDeleted()) {
                        if (doctor.getSkypeUser() != null && !doctor.getSkypeUser().isEmpty()) {
                            options.add(doctor.getMultiSelectionName());
                            doctorsWithSkype.add(doctor);
                        }
                    }

                    android.support.v7.app.AlertDialog dialog;

                    // When no doctor has a Skype user, only an informational dialog is shown.
                    if (options.isEmpty()) {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                        builder.setTitle("Contato não encontrado")
                                .setMessage("Os médicos desse paciente não possuem nenhuma forma de contato cadastrada.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog = builder.create();
                    } else {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                        builder.setTitle("Escolha um contato")
                                .setItems(options.toArray(new CharSequence[options.size()]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        binding.callDoctorImage.setImageResource(R.drawable.button_videocall);
                                        binding.callDoctorImage.setVisibility(View.VISIBLE);

                                        // which is the tapped row, so the second option gives
                                        // index 1 and the second doctor who has Skype.
                                        Doctor doctor = doctorsWithSkype.get(which);

                                        // History is saved only when the call intent was sent, not
                                        // when the store page was opened.
                                        if (startSkypeCall(doctor)) {
                                            new CallHistory(doctor, followUpCare).save();
                                        }
                                    }
                                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        dialog = builder.create();
                    }
                    dialog.show();
                }
            });
        } else {
            binding.callDoctorImage.setVisibility(View.GONE);
        }
    }

    /**
     * Installed means getPackageInfo found the package; NameNotFoundException means it is absent.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public void openMarketPage(String packageName) {
        // The market: URI opens the package's page in an installed app store.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getContext().startActivity(myIntent);
    }
}
