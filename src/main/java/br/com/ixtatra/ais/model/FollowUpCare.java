/*
 * Holds one follow-up care record as exchanged with the server through Gson and stored locally,
 * with a person, an optional quiz, call history and history sections as child records. The child
 * lists are filled lazily from the local database when they are empty. loadChildren pulls in the
 * calls, the person's children and the quiz. beforeDelete removes the children before the record
 * itself, so a delete cascades through them. filterMatcher gives accent-insensitive and
 * case-insensitive matching of the person's name against a search string.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.history.HistorySection_Table;
import br.com.ixtatra.ais.server.SyncManager;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.Normalizer;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class FollowUpCare extends CustomBaseModel {

    /**
     * Property that selects all columns ("*") of this table.
     */
    public final static IProperty STAR = new Property<FollowUpCare>(FollowUpCare.class, NameAlias.rawBuilder(
            "*").build()).withTable();

    public static final String FOLLOW_UP_CARE_CHANGED_BROADCAST = "FOLLOW_UP_CARE_CHANGED";

    /**
     * Both strings are reduced to ASCII, and each space-separated keyword becomes a quoted group
     * joined by .*, so the keywords must appear as substrings in the same order. For example, the
     * filter "ana sil" gives (?iu).*(\Qana\E).*(\Qsil\E).*, which matches "Ana Silva" but not
     * "Silva Ana". Consecutive spaces produce empty keywords, and these match anywhere.
     */
    static boolean filterMatcher(String s, String filter) {
        s = flattenToAscii(s);
        filter = flattenToAscii(filter);
        String[] keywords = filter.split(" ");
        String exp = "(?iu).*";
        for (String k : keywords) {
            exp += "(" + Pattern.quote(k) + ").*";
        }
        return s.matches(exp);
    }

    /**
     * NFD splits an accented letter into its base letter plus a combining mark. Dropping every
     * char above 0x7F removes the marks, so "José" becomes "Jose", while characters with no ASCII
     * base disappear entirely. A null argument throws at string.length().
     */
    private static String flattenToAscii(String string) {
        StringBuilder sb = new StringBuilder(string.length());
        string = Normalizer.normalize(string, Normalizer.Form.NFD);
        for (char c : string.toCharArray()) {
            if (c <= '\u007F')
                sb.append(c);
        }
        return sb.toString();
    }


    @SerializedName("calls_made")
    public List<CallHistory> callsMade;

    public int completion = COMPLETION_SUCCESS;

    @SerializedName("insurance_id")
    Long insuranceID;

    @SerializedName("quiz_to_answer")
    public QuizToAnswer quizToAnswer;

    /**
     * Transient, so the status is never read from JSON and each new instance starts as PENDING.
     */
    public transient Status status = Status.PENDING;

    @SerializedName("last_follow_up_date")
    Date lastFollowUpDate;

    @SerializedName("schedule_date")
    Date scheduleDate;

    public String comment = "";

    public List<CallHistory> getCallsMade() {
        if (callsMade == null || callsMade.isEmpty()) {
            // Calls are matched on remoteID through followUpCareID, while history sections below
            // are matched on the local _id. While the stored list is empty, every call runs the
            // query again.
            callsMade = SQLite.select().from(CallHistory.class).where(CallHistory_Table.followUpCareID.eq(remoteID)).queryList();
        }
        return callsMade;
    }

    public List<HistorySection> getHistorySections() {
        if (historySections == null || historySections.isEmpty()) {
            historySections = SQLite.select().from(HistorySection.class).where(HistorySection_Table.followUpCare__id.eq(getID())).queryList();
        }
        return historySections;
    }

    public Long getID() {
        return _id;
    }

    @SerializedName("history")
    private List<HistorySection> historySections;

    @SerializedName("id")
    public Long remoteID;

    public transient String errorStatusMessage;

    transient Long _id;

    public transient Long userID;

    public transient boolean selected = false;

    public Long getInsuranceID() {
        return insuranceID;
    }

    public String getInsuranceLogoETag() {
        return insuranceLogoETag;
    }

    public String getInsuranceLogoURL() {
        return SyncManager.buildInsuranceUrl(insuranceID);
    }

    public String getLastFollowUpDateHumanReadable() {
        // hasLastFollowUpDate lets callers check for a null date before formatting.
        return DateUtils.getDateFormat().format(lastFollowUpDate);
    }

    public String getScheduleDateHumanReadable() {
        return DateUtils.getDateTimeFormat().format(scheduleDate);
    }

    public boolean hasInsuranceLogo() {
        return insuranceLogoETag != null && !insuranceLogoETag.isEmpty();
    }

    public boolean hasLastFollowUpDate() {
        return lastFollowUpDate != null;
    }

    @SerializedName("insurance_logo_etag")
    String insuranceLogoETag;

    public void loadChildren() {
        getCallsMade();
        // Requires person to be set; only quizToAnswer is null-checked here.
        person.loadChildren();
        if (quizToAnswer != null) {
            quizToAnswer.load();
        }
    }

    public boolean matchFilter(String filter) {
        return filterMatcher(person.name, filter);
    }

    public Person person;

    public String signature = null;

    public transient String signatureImagePath = null;

    public enum Status {
        PENDING, REALIZED, ERROR, READY_TO_SEND, EXECUTING
    }

    @SerializedName("data_reagendamento")
    public String rescheduleDate;

    @Override
    protected void beforeDelete() {
        // CustomBaseModel runs this before the record's own delete. getHistorySections is used so
        // that sections not yet loaded are queried by _id and deleted too, whereas callsMade is
        // deleted only as far as it is already loaded.
        person.delete();
        person = null;
        if (quizToAnswer != null) {
            quizToAnswer.delete();
        }
        if (getHistorySections() != null) {
            for (HistorySection section : getHistorySections()) {
                section.delete();
            }
        }
        if (callsMade != null) {
            for (CallHistory cg : callsMade) {
                cg.delete();
            }
        }
        super.beforeDelete();
    }

    @Override
    public String toString() {
        return "[Object=" + super.toString() + ", _id=" + _id + ", remoteID=" + remoteID + "]";
    }

    public static final int COMPLETION_SUCCESS = 1;


}
