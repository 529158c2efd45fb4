/*
 * Represents a person stored through a DBFlow BaseModel, together with four child lists
 * (addresses, medicines, doctors and diagnostics) linked to it by personID. Each list is queried
 * lazily and cached. save writes the person first, then stamps its id into every cached child and
 * saves it. delete removes the cached children before the person row. Alongside storage, the class
 * turns raw fields into display values: a readable age, a body-mass index and its color resource,
 * and formatted gender and marital status. setContactDataIfNeeded changes contact fields only when
 * they differ from the stored ones, and then marks the record for an UPDATE sync.
 */
package br.com.ixtatra.ais.model;

import android.content.Context;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;
import br.com.ixtatra.ais.model.monitoring.Diagnostic_Table;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.monitoring.Doctor_Table;
import br.com.ixtatra.ais.model.monitoring.Medicine;
import br.com.ixtatra.ais.model.monitoring.Medicine_Table;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class Person extends BaseModel {

    /**
     * These caches decide what save and delete cascade to: a list that is still null is skipped by
     * both, so children never loaded are neither saved nor deleted.
     */
    private List<Address> addresses;
    private List<Medicine> medicines;
    private List<Doctor> doctors;
    private List<Diagnostic> diagnostics;

    @SerializedName("dependent_code")
    String dependentCode;

    @SerializedName("registration_number")
    String registrationNumber;

    @SerializedName("residential_phone")
    String residentialPhone;

    @SerializedName("commercial_phone")
    String commercialPhone;

    String cellphone;

    String email;

    @SerializedName("name")
    String name;

    @SerializedName("birth_date")
    Date birthDate;

    String gender;

    Integer height;

    Double weight;

    @SerializedName("marital_status")
    String maritalStatus;

    @SerializedName("cpf_number")
    String cpfNumber;

    /**
     * Set to UPDATE by setContactDataIfNeeded whenever a contact field changes.
     */
    @SerializedName("_sync_operation")
    SyncOperation syncOperation;

    @SerializedName("complexity_level")
    Integer complexityLevel;

    /**
     * When non-null, this overrides complexityLevel in getComplexityLevel. It is saved by
     * save(DatabaseWrapper), but not by save().
     */
    @SerializedName("complexity_level_update")
    public ComplexityUpdate newComplexityLevel;

    @SerializedName("profile_photo_etag")
    String profilePhotoETag;

    /**
     * Marked transient, so Gson skips it by default. It is the value written into each child's
     * personID and used in every child query.
     */
    public transient long id;

    private List<Address> getAddresses() {
        // A cached empty list counts as not loaded, so a person with no addresses runs this query
        // on every call.
        if (this.addresses == null || this.addresses.isEmpty()) {
            this.addresses = SQLite.select()
                    .from(Address.class).where(Address_Table.personID.eq(id)).queryList();
        }
        return addresses;
    }

    private List<Medicine> getMedicines() {
        if (this.medicines == null || this.medicines.isEmpty()) {
            this.medicines = SQLite.select()
                    .from(Medicine.class).where(Medicine_Table.personID.eq(id)).queryList();
        }

        return this.medicines;
    }

    private List<Doctor> getDoctors() {
        if (this.doctors == null || this.doctors.isEmpty()) {
            this.doctors = SQLite.select()
                    .from(Doctor.class).where(Doctor_Table.personID.eq(id)).queryList();
        }

        return this.doctors;
    }

    private List<Diagnostic> getDiagnostics() {
        if (this.diagnostics == null || this.diagnostics.isEmpty()) {
            this.diagnostics = SQLite.select()
                    .from(Diagnostic.class).where(Diagnostic_Table.personID.eq(id)).queryList();
        }

        return this.diagnostics;
    }

    /**
     * Calling this before save or delete makes those cascades cover the stored children, because
     * both only touch lists that are non-null.
     */
    public void loadChildren() {
        // Eagerly queries the child lists of this person.
        getAddresses();
        getMedicines();
        getDoctors();
        getDiagnostics();
    }

    @Override
    public boolean save() {
        // The person is saved first. The id it holds afterwards is then copied into each child, so
        // children point at this row. Only the person's own result is returned; child results are
        // ignored.
        boolean result = super.save();

        long id = this.id;

        if (addresses != null) {
            for (Address addr : addresses) {
                addr.personID = id;
                addr.save();
            }
        }

        if (medicines != null) {
            for (Medicine med : medicines) {
                med.personID = id;
                med.save();
            }
        }

        if (doctors != null) {
            for (Doctor doc : doctors) {
                doc.personID = id;
                doc.save();
            }
        }

        if (diagnostics != null) {
            for (Diagnostic diag : diagnostics) {
                diag.personID = id;
                diag.save();
            }
        }

        return result;
    }

    @Override
    public boolean save(DatabaseWrapper wrapper) {
        boolean result = super.save(wrapper);

        long id = this.id;

        if (addresses != null) {
            for (Address addr : addresses) {
                addr.personID = id;
                addr.save(wrapper);
            }
        }

        if (medicines != null) {
            for (Medicine med : medicines) {
                med.personID = id;
                med.save(wrapper);
            }
        }

        if (doctors != null) {
            for (Doctor doc : doctors) {
                doc.personID = id;
                doc.save(wrapper);
            }
        }

        if (diagnostics != null) {
            for (Diagnostic diag : diagnostics) {
                diag.personID = id;
                diag.save(wrapper);
            }
        }

        // Unlike save(), this variant also saves newComplexityLevel, using its no-argument save
        // rather than the wrapper.
        if (this.newComplexityLevel != null) {
            this.newComplexityLevel.save();
        }

        return result;
    }

    public String getAgeHumanReadable(Context context) {
        // birthDate must be non-null, or this line throws. The birth instant is converted in the
        // device's default time zone, so the local date can differ across zones.
        LocalDate birth = Instant.ofEpochMilli(this.birthDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate now = LocalDate.now();
        long yearsDelta = ChronoUnit.YEARS.between(birth, now);

        // A birth date later than today gives a negative year count, which is logged and shown as
        // an empty string.
        if (yearsDelta < 0) {
            AppLogger.logException(new IllegalStateException("Age is less than 0, something is wrong. Birth: " + birth + ", now: " + now));

            return "";
        }

        // Under one year old, the age is given in months. For example, a birth five months and
        // some days ago gives yearsDelta 0 and months 5, which produces "5 " followed by the
        // plural month word. Under one month returns the newborn text.
        if (yearsDelta == 0) {
            final long months = ChronoUnit.MONTHS.between(birth, now);

            if (months == 0) {
                return context.getString(R.string.follow_up_care_row_age_newborn);
            }

            return months + " " + context.getResources().getQuantityString(R.plurals.follow_up_care_row_age_months, (int) months);

        } else {
            return yearsDelta + " " + context.getResources().getQuantityString(R.plurals.follow_up_care_row_age_years, (int) yearsDelta);
        }
    }

    public Address getAddress() {
        // getAddresses runs up to three times here; when no address is stored, each call queries
        // again before null is returned.
        if (getAddresses() == null || getAddresses().isEmpty()) {
            return null;
        }

        return getAddresses().get(0);
    }

    public Double getIMC() {
        /*
            Formula do IMC:
            peso / (altura ^ 2)
            onde altura deve estar em m.
         */

        if (weight == null || height == null) {
            // Either measurement missing yields null rather than a partial result.
            return null;
        }

        // height is in centimeters, weight in kilograms. For example, 170 cm and 68 kg give 1.7 m
        // and 68 / 2.89, about 23.5.
        float heightInMeters = (float) height / 100;

        return weight / Math.pow(heightInMeters, 2);
    }

    public int getIMCColorRes() {
        // getIMC returns null when weight or height is missing, and the comparison below then
        // fails on unboxing. Callers must ensure both measurements are set.
        Double imcf = this.getIMC();

        // Thresholds follow 18.5, 25 and 30. For example, 23.5 falls in the adequate band. A
        // height of 0 with positive weight gives Infinity, which lands in obesity. Weight and
        // height both 0 give NaN, which fails every comparison and reaches black.
        if (imcf < 18.5f) {
            return R.color.imc0_underweight;

        } else if (imcf < 25f) {
            return R.color.imc1_adequate;

        } else if (imcf < 30f) {
            return R.color.imc2_overweight;

        } else if (imcf >= 30f) {
            return R.color.imc3_obesity;

        } else {
            return R.color.black;
        }
    }

    public boolean hasProfilePhoto() {
        return profilePhotoETag != null && !profilePhotoETag.isEmpty();
    }

    public String getProfilePhotoETag() {
        return profilePhotoETag;
    }

    public Integer getComplexityLevel() {
        if (newComplexityLevel != null) {
            return newComplexityLevel.getNewComplexityLevel();
        }

        return complexityLevel;
    }

    public void setComplexityLevel(Integer complexityLevel) {
        this.complexityLevel = complexityLevel;
    }

    public Integer getHeightInCentimeters() {
        return this.height;
    }

    public Double getWeightInKgs() {
        return this.weight;
    }

    public String getName() {
        return name;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getDependentCode() {
        return dependentCode;
    }

    public String getCPFNumber() {
        return cpfNumber;
    }

    public String getMaritalStatus() {
        if (this.maritalStatus == null || this.maritalStatus.isEmpty()) {
            return null;
        }

        // Upper-cases the first letter, lower-cases the rest, and appends "(a)". For example,
        // "CASADO" becomes "Casado(a)". A one-letter value also works, since substring(1) is then
        // empty.
        final String capitalizedFirstChar = this.maritalStatus.substring(0, 1).toUpperCase(Locale.US);
        final String capitalizedRest = this.maritalStatus.substring(1).toLowerCase(Locale.US);
        return capitalizedFirstChar + capitalizedRest + "(a)";
    }

    public String getGender() {
        // Only these two exact upper-case values are mapped. Any other non-empty value is logged
        // and returned unchanged, while null or empty is returned without logging.
        if ("MASCULINO".equals(this.gender)) {
            return "Masculino";
        } else if ("FEMININO".equals(this.gender)) {
            return "Feminino";
        }

        if (this.gender != null && !this.gender.isEmpty()) {
            AppLogger.logException(new IllegalArgumentException("Gender has unmapped value: " + this.gender));
        }

        return this.gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getCommercialPhone() {
        return commercialPhone;
    }

    public String getResidentialPhone() {
        return residentialPhone;
    }

    public List<Diagnostic> getDiagnosticsNotDeleted() {
        // The isNull branch is needed because an SQL != comparison is never true for NULL, so rows
        // with no sync operation would otherwise be dropped. Unlike the cached lists, this queries
        // the database on each call.
        OperatorGroup notDeleted = OperatorGroup.clause(Diagnostic_Table.syncOperation.notEq(SyncOperation.DELETE))
                .or(Diagnostic_Table.syncOperation.isNull());
        return SQLite
                .select()
                .from(Diagnostic.class)
                .where(Diagnostic_Table.personID.eq(id))
                .and(notDeleted)
                .queryList();
    }

    public List<Doctor> getDoctorsNotDeleted() {
        final OperatorGroup notDeleted = OperatorGroup.clause(Doctor_Table.syncOperation.notEq(SyncOperation.DELETE))
                .or(Doctor_Table.syncOperation.isNull());

        return SQLite
                .select()
                .from(Doctor.class)
                .where(Doctor_Table.personID.eq(id))
                .and(notDeleted)
                .queryList();
    }

    public List<Medicine> getMedicinesNotDeleted() {
        final OperatorGroup notDeleted = OperatorGroup.clause(Medicine_Table.syncOperation.notEq(SyncOperation.DELETE))
                .or(Medicine_Table.syncOperation.isNull());

        return SQLite
                .select()
                .from(Medicine.class)
                .where(Medicine_Table.personID.eq(id))
                .and(notDeleted)
                .queryList();
    }

    public void setContactDataIfNeeded(String cPhone, String rPhone, String cPhone2, String email) {
        // All four arguments must be non-null, since each is trimmed. Blank input is stored as
        // null. Note the order: cPhone is the commercial phone and cPhone2 the cellphone.
        String commercialPhone = cPhone.trim().isEmpty() ? null : cPhone.trim();
        String residentialPhone = rPhone.trim().isEmpty() ? null : rPhone.trim();
        String cellphone = cPhone2.trim().isEmpty() ? null : cPhone2.trim();
        String email2 = email.trim().isEmpty() ? null : email.trim();

        // Passing "  " for a cellphone that is already null compares null with null, so it counts
        // as unchanged. If any one field differs, all four are replaced together. The record is
        // only flagged here; nothing is saved.
        if (!stringsAreEqual(commercialPhone, this.commercialPhone) ||
                !stringsAreEqual(residentialPhone, this.residentialPhone) ||
                !stringsAreEqual(cellphone, this.cellphone) ||
                !stringsAreEqual(email2, this.email)) {

            this.commercialPhone = commercialPhone;
            this.residentialPhone = residentialPhone;
            this.cellphone = cellphone;
            this.email = email2;

            this.syncOperation = SyncOperation.UPDATE;
        }
    }

    private static boolean stringsAreEqual(String x, String y) {
        // The == check covers the case where both are null, or both are the same instance.
        return x == y || (x != null && x.equals(y));
    }

    @Override
    public boolean delete() {
        if (addresses != null) {
            // This variant iterates getAddresses() and the other getters, which query again when
            // the cached list is empty. delete(DatabaseWrapper) iterates only the cached lists. In
            // both, the children go before the person row, and each list is cleared afterwards.
            for (Address addr : getAddresses()) {
                addr.delete();
            }

            addresses = null;
        }

        if (medicines != null) {
            for (Medicine med : getMedicines()) {
                med.delete();
            }

            medicines = null;
        }

        if (doctors != null) {
            for (Doctor doc : getDoctors()) {
                doc.delete();
            }

            doctors = null;
        }

        if (diagnostics != null) {
            for (Diagnostic diag : getDiagnostics()) {
                diag.delete();
            }

            diagnostics = null;
        }

        return super.delete();
    }

    @Override
    public boolean delete(DatabaseWrapper wrapper) {
        if (addresses != null) {
            for (Address addr : addresses) {
                addr.delete(wrapper);
            }

            addresses = null;
        }

        if (medicines != null) {
            for (Medicine med : medicines) {
                med.delete(wrapper);
            }

            medicines = null;
        }

        if (doctors != null) {
            for (Doctor doc : doctors) {
                doc.delete(wrapper);
            }

            doctors = null;
        }

        if (diagnostics != null) {
            for (Diagnostic diag : diagnostics) {
                diag.delete(wrapper);
            }

            diagnostics = null;
        }

        return super.delete(wrapper);
    }
}
