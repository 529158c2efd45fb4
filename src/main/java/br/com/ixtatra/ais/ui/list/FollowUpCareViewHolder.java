/*
 * Row holder for one follow-up care: bind fills it from the care and its person and wires taps to
 * the adapter. Photo and insurance logo load through Glide keyed by ETag signatures, the
 * complexity level comes from an InsuranceComplexity lookup on each bind, and the error line and
 * selection checkbox appear only when their conditions hold. The checkbox is not clickable itself;
 * a tap on the row in selection mode calls onItemCheck and shows its returned state.
 */
package br.com.ixtatra.ais.ui.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.LevelCircleView;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.InsuranceComplexity_Table;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.server.SyncManager;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;

class FollowUpCareViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after the super constructor, so itemView is already the inflated row.
     */
    private ImageView imageView = itemView.findViewById(R.id.row_follow_up_care_profile_image_view),
            insuranceImageView = itemView.findViewById(R.id.row_follow_up_care_insurance_image_view);
    private TextView nameView = itemView.findViewById(R.id.row_follow_up_care_name),
            ageView = itemView.findViewById(R.id.row_follow_up_care_age),
            dateView = itemView.findViewById(R.id.row_follow_up_care_date),
            errorView = itemView.findViewById(R.id.row_follow_up_care_error);
    private LevelCircleView levelView = itemView.findViewById(R.id.row_follow_up_care_level);
    private CheckBox selectCheckBox = itemView.findViewById(R.id.row_follow_up_care_select_checkbox);

    /**
     * Callbacks the adapter implements; bind calls them on its concrete adapter argument.
     */
    interface ItemListener {
        void onItemClick(Context context, FollowUpCare followUpCare);

        boolean onItemLongClick(Context context, FollowUpCare followUpCare);

        boolean onItemCheck(Context context, FollowUpCare followUpCare);
    }

    FollowUpCareViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_follow_up_care, parent, false));

        // Taps fall through to the row, whose listener decides the checked state.
        selectCheckBox.setClickable(false);
    }

    /**
     * Every view is set on each bind because holders are recycled between rows; the listeners
     * capture this care and selectionMode, which governs both checkbox visibility and tap
     * behavior.
     */
    void bind(final Context context, final FollowUpCare care, final FollowUpCareListAdapter adapter, final boolean selectionMode, int position) {
        final Person person = care.person;

        // The ETag signature changes the cache key when the photo changes, so a cached image is
        // replaced without clearing the disk cache.
        if (person.hasProfilePhoto()) {
            Glide.with(context)
                    .load(SyncManager.buildPersonUrl(care.remoteID))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new com.bumptech.glide.signature.StringSignature(person.getProfilePhotoETag()))
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_person)
                    .into(imageView);
        } else
            imageView.setImageResource(R.drawable.placeholder_person);

        nameView.setText(person.getName());

        ageView.setText(context.getString(R.string.follow_up_care_row_age_and_level_separator, person.getAgeHumanReadable(context)));

        // Complexity setting for the care's insurance; when one exists it translates the person's
        // level, otherwise the raw level is shown.
        InsuranceComplexity complexity = SQLite.select()
                .from(InsuranceComplexity.class)
                .where(InsuranceComplexity_Table.insuranceID.eq(care.getInsuranceID()))
                .querySingle();

        if (complexity != null)
            levelView.setLevel(complexity.getComplexityLevelTranslation(person.getComplexityLevel().longValue()));
        else
            levelView.setLevel(person.getComplexityLevel().intValue());

        dateView.setText(care.getScheduleDateHumanReadable());

        if (care.hasInsuranceLogo()) {
            insuranceImageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(care.getInsuranceLogoURL())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new com.bumptech.glide.signature.StringSignature(care.getInsuranceLogoETag()))
                    .dontAnimate()
                    .into(insuranceImageView);
        } else {
            // Clears and hides the logo so a recycled row does not keep the previous care's image.
            insuranceImageView.setImageBitmap(null);
            insuranceImageView.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode a tap toggles the care and sets the checkbox to onItemCheck's
                // result; otherwise it calls onItemClick, which does nothing while clicks are
                // disabled.
                synchronized (view) {
                    if (selectionMode) {
                        boolean checked = adapter.onItemCheck(view.getContext(), care);
                        selectCheckBox.setChecked(checked);
                    } else {
                        adapter.onItemClick(view.getContext(), care);
                    }
                }
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return adapter.onItemLongClick(view.getContext(), care);
            }
        });

        // The error line needs both ERROR status and a non-empty message.
        if ((care.status == FollowUpCare.Status.ERROR) &&
                (care.errorStatusMessage != null) && !(care.errorStatusMessage.isEmpty())) {
            errorView.setText(care.errorStatusMessage);
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }

        // Restores the checkbox from care.selected, which onItemCheck and setSelectionMode keep in
        // step.
        selectCheckBox.setChecked(care.selected);

        if (selectionMode)
            selectCheckBox.setVisibility(View.VISIBLE);
        else
            selectCheckBox.setVisibility(View.GONE);
    }
}
