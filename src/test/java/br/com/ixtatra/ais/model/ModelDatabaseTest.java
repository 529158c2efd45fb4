/*
 * Stores models parsed from server-style JSON into the DBFlow AppDatabase and reads them back.
 * saveCares parses a list of follow-up cares with the history-row deserializer. It then saves each
 * care, its quiz and its history sections in one transaction under a given user. The tests check
 * query ordering, nested relations, key and field persistence, and soft deletion of medicines.
 * They also cover the upgrade of a version 6 database file to version 8, a refused duplicate save,
 * and the readable age text.
 */
package br.com.ixtatra.ais.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.history.HistorySectionRow;
import br.com.ixtatra.ais.model.history.HistorySectionRowDeserializer;
import br.com.ixtatra.ais.model.monitoring.Medicine;
import br.com.ixtatra.ais.model.quiz.Quiz;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelDatabaseTest {

    /**
     * Gson reads this single-quoted JSON leniently. Cares 101 and 102 share a schedule time, so
     * their order falls to the person name, and 103 comes a day earlier. 101's history holds one
     * dated row and one null row.
     */
    private static final String CARES = "[{'id':101,'insurance_id':3,'schedule_date':'2024-05-02T09:00:00Z',"
            + "'person':{'name':'Bruno Souza','birth_date':'1980-01-15T00:00:00Z','height':175,'weight':80.5,"
            + "'addresses':[{'id':1,'cep':'01310-100','street':'Av. Paulista'}],"
            + "'medicines':[{'id':11,'name':'Losartana'},{'id':12,'name':'Metformina'}],"
            + "'doctors':[{'id':21,'name':'Dra. Lima','skype_user':'dra.lima'}],"
            + "'diagnostics':[{'id':31,'code':'I10','description':'Hipertensão'}]},"
            + "'quiz_to_answer':{'quiz_id':7},"
            + "'history':[{'title':'Consultas','columns':[{'name':'Data','type':'date'}],'rows':[['2024-01-10'],[null]]}]},"
            + "{'id':102,'schedule_date':'2024-05-02T09:00:00Z','person':{'name':'Ana Lima'}},"
            + "{'id':103,'schedule_date':'2024-05-01T09:00:00Z','person':{'name':'Carla Dias'}}]";

    private static List<FollowUpCare> saveCares(String json, long userID) {
        List<FollowUpCare> cares = new GsonBuilder()
                .registerTypeAdapter(HistorySectionRow.class, new HistorySectionRowDeserializer())
                .create().fromJson(json, new TypeToken<ArrayList<FollowUpCare>>() {}.getType());
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(wrapper -> {
            for (FollowUpCare care : cares) {
                care.userID = userID;
                // The quiz to answer is stored ahead of the care that points to it, inside the
                // same transaction.
                if (care.quizToAnswer != null) {
                    care.quizToAnswer.save(wrapper);
                }
                care.save(wrapper);
                for (HistorySection section : care.getHistorySections()) {
                    // The JSON nests sections inside the care without a link back, so each section
                    // is pointed at its care before it is saved.
                    section.followUpCare = care;
                    section.save(wrapper);
                }
            }
        });
        return cares;
    }

    @Test
    public void followUpCaresFromTheServerAreListedByScheduleThenName() {
        saveCares(CARES, 1);
        // A second user's care with an earlier date must not appear, because the query keeps
        // userID 1 only.
        saveCares("[{'id':104,'schedule_date':'2024-04-01T09:00:00Z','person':{'name':'Outro Usuário'}}]", 2);

        List<List<FollowUpCare>> delivered = new ArrayList<>();
        // Joins Person so the list can be ordered by schedule date and then by the person's name;
        // the async result reaches the callback only once the main looper is idled below.
        SQLite.select()
                .from(FollowUpCare.class)
                .join(Person.class, Join.JoinType.INNER)
                .on(FollowUpCare_Table.person_id.withTable().eq(Person_Table.id.withTable()))
                .where(FollowUpCare_Table.userID.eq(1L))
                .orderBy(OrderBy.fromProperty(FollowUpCare_Table.scheduleDate.withTable()).ascending())
                .orderBy(OrderBy.fromProperty(Person_Table.name.withTable()).ascending())
                .async()
                .queryListResultCallback((transaction, cares) -> delivered.add(cares)).execute();
        shadowOf(Looper.getMainLooper()).idle();

        List<FollowUpCare> cares = delivered.get(0);
        List<String> names = new ArrayList<>();
        for (FollowUpCare care : cares) {
            names.add(care.person.getName());
        }
        // Carla's care on 1 May comes first; Ana and Bruno share 2 May 09:00 and are ordered by
        // name.
        assertEquals(Arrays.asList("Carla Dias", "Ana Lima", "Bruno Souza"), names);

        FollowUpCare bruno = cares.get(2);
        bruno.loadChildren();
        assertEquals(Long.valueOf(101), bruno.remoteID);
        // The JSON gives no status, so a care from the server is PENDING.
        assertEquals(FollowUpCare.Status.PENDING, bruno.status);
        // 1714640400000 ms is 2024-05-02T09:00:00Z, the schedule_date in the JSON, so the UTC
        // suffix is honoured.
        assertEquals(new Date(1714640400000L), bruno.scheduleDate);
        assertEquals("Av. Paulista", bruno.person.getAddress().street);
        assertEquals(2, bruno.person.getMedicinesNotDeleted().size());
        assertEquals("dra.lima", bruno.person.getDoctorsNotDeleted().get(0).getSkypeUser());
        assertEquals("I10 - Hipertensão", bruno.person.getDiagnosticsNotDeleted().get(0).getFullDescription());
        assertEquals(7, bruno.quizToAnswer.quizID);
        HistorySection history = bruno.getHistorySections().get(0);
        assertEquals("Consultas", history.getTitle());
        assertEquals(1, history.getColumns().size());
        // The null row of the JSON is kept, giving two rows.
        assertEquals(2, history.getRows().size());
    }

    @Test
    public void peopleOfOneNameAreListedByBirthDateAndStoredRowsKeepTheirKeysAndFields() {
        saveCares("[{'id':105,'person':{'name':'Ana Lima','birth_date':'1960-03-01T00:00:00Z'}},"
                + "{'id':106,'person':{'name':'Ana Lima','birth_date':'1950-03-01T00:00:00Z'}}]", 1);
        // Both people are named Ana Lima, so the birth date decides and the 1950 person comes
        // first; Date.getYear counts from 1900.
        List<Person> people = SQLite.select().from(Person.class).orderBy(OrderBy.fromProperty(Person_Table.name.withTable()).ascending()).orderBy(OrderBy.fromProperty(Person_Table.birthDate.withTable()).ascending()).queryList();
        assertEquals(1950, people.get(0).getBirthDate().getYear() + 1900);

        Gson gson = new GsonBuilder().registerTypeAdapter(InsuranceComplexity.class, new InsuranceComplexityDeserializer()).create();
        // Insurer 1 with level 23 and insurer 12 with level 3 give the same digits when each pair
        // is written side by side, yet each insurer must keep exactly one level.
        gson.fromJson("{'codigoOperadora':1,'nomeOperadora':'Um','niveis':[{'codigoNivel':23,'indiceNivel':1,'descNivel':'Baixa'}]}", InsuranceComplexity.class).save();
        gson.fromJson("{'codigoOperadora':12,'nomeOperadora':'Doze','niveis':[{'codigoNivel':3,'indiceNivel':1,'descNivel':'Baixa'}]}", InsuranceComplexity.class).save();
        for (InsuranceComplexity insurance : SQLite.select().from(InsuranceComplexity.class).queryList()) {
            assertEquals(1, insurance.getComplexityLevel().size());
        }

        gson.fromJson("{'id':2,'name':'Reagendado','fields':[{'keypath':'data_reagendamento'}]}", FollowUpCareCompletion.class).save();
        // The completion is read back and saved again; its field must still be found by keypath
        // after that second save.
        SQLite.select().from(FollowUpCareCompletion.class).querySingle().save();
        assertTrue(SQLite.select().from(FollowUpCareCompletion.class).querySingle().getFieldByKeypath("data_reagendamento") != null);
    }

    @Test
    public void aMedicineMarkedDeletedDropsOutOfTheNotDeletedList() {
        Person person = saveCares(CARES, 1).get(0).person;
        Medicine losartana = person.getMedicinesNotDeleted().get(0);

        losartana.markAsDeleted();

        // The same in-memory person is asked again, so the not-deleted list is worked out anew
        // rather than returned stale from the first call.
        List<Medicine> left = person.getMedicinesNotDeleted();
        assertEquals(1, left.size());
        assertEquals("Metformina", left.get(0).getMultiSelectionName());
    }

    @Test
    public void aVersion6DatabaseIsMigratedTo8KeepingItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // A version 6 Person table, without the newComplexityLevel_id column, is written by hand
        // to the file name the app database opens.
        SQLiteDatabase old = context.openOrCreateDatabase("AppDatabase.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `Person`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`syncOperation` TEXT,`name` TEXT,"
                + "`birthDate` TEXT,`weight` REAL,`height` INTEGER,`registrationNumber` TEXT,`dependentCode` TEXT,"
                + "`cpfNumber` TEXT,`gender` TEXT,`maritalStatus` TEXT,`complexityLevel` INTEGER,`profilePhotoETag` TEXT,"
                + "`commercialPhone` TEXT,`residentialPhone` TEXT,`cellphone` TEXT,`email` TEXT)");
        old.execSQL("INSERT INTO `Person`(`name`) VALUES ('Maria Antiga')");
        old.setVersion(6);
        old.close();

        // The first query opens that file through DBFlow, which must upgrade it in place, since
        // the old row is still found.
        Person kept = SQLite.select().from(Person.class).where(Person_Table.name.eq("Maria Antiga")).querySingle();
        assertEquals("Maria Antiga", kept.getName());

        SQLiteDatabase db = FlowManager.getDatabase(AppDatabase.class).getDatabase();
        assertEquals(8, db.getVersion());
        try (Cursor cursor = db.rawQuery("SELECT * FROM `Person`", null)) {
            assertTrue(cursor.getColumnIndex("newComplexityLevel_id") >= 0);
        }
        kept.newComplexityLevel = new ComplexityUpdate();
        assertTrue(kept.save());
    }

    @Test
    public void aSaveThatFailsAnswersFalse() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{'id':7,'name':'Questionário','chapters':[]}", Quiz.class).save(FlowManager.getDatabase(AppDatabase.class)));
        Quiz sameRemoteId = gson.fromJson("{'id':7,'name':'Outro','chapters':[]}", Quiz.class);

        // A second quiz with the same remote id is refused: save answers false instead of
        // throwing, and only one quiz row remains.
        assertFalse(sameRemoteId.save(FlowManager.getDatabase(AppDatabase.class)));
        assertEquals(1, SQLite.selectCountOf().from(Quiz.class).count());
    }

    @Test
    public void ageIsReadableInYearsMonthsOrAsNewborn() {
        Context context = RuntimeEnvironment.getApplication();
        Person person = new Person();
        LocalDate today = LocalDate.now();
        // Forty years and one year show plural and singular years, five months shows months, and
        // ten days is a newborn.
        for (Object[] birth : new Object[][]{{today.minusYears(40), "40 anos"}, {today.minusYears(1), "1 ano"},
                {today.minusMonths(5), "5 meses"}, {today.minusDays(10), "Recém nascido"}}) {
            // Birth is set to midnight in the default zone, the same zone LocalDate.now uses, so
            // the dates line up.
            person.birthDate = Date.from(((LocalDate) birth[0]).atStartOfDay(ZoneId.systemDefault()).toInstant());
            assertEquals(birth[1], person.getAgeHumanReadable(context));
        }
    }
}
