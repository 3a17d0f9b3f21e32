/*
 * Stores lists of notifications, slider entries, partners, vacancies with their locations, news,
 * projects, blog posts, pages, sub-menu entries and accounts in a local SQLite database managed
 * through SQLiteOpenHelper. onCreate builds eleven tables, and onUpgrade drops them all and
 * rebuilds them, so a version change discards every stored row. Most record kinds follow one
 * cycle: a delete method empties the table, an insert method writes a list row by row through one
 * reused ContentValues, and a read method walks a cursor back into entity objects. Notifications
 * and news also carry a flag column that the insert sets and later update calls change. Every
 * method assigns the database it opens to the shared sqLiteDatabase field and works through it
 * until it returns.
 */
package af.gov.crida.crida.dataUtils.database;

import af.gov.crida.crida.services.entities.Blog;
import af.gov.crida.crida.services.entities.CridaPartner;
import af.gov.crida.crida.services.entities.Location;
import af.gov.crida.crida.services.entities.News;
import af.gov.crida.crida.services.entities.Notification;
import af.gov.crida.crida.services.entities.Page;
import af.gov.crida.crida.services.entities.Project;
import af.gov.crida.crida.services.entities.ProjectType;
import af.gov.crida.crida.services.entities.Slider;
import af.gov.crida.crida.services.entities.SubMenu;
import af.gov.crida.crida.services.entities.Tag;
import af.gov.crida.crida.services.entities.Vacancy;
import af.gov.crida.crida.services.entities.VacancyCategory;
import af.gov.crida.crida.services.entities.VacancyWorkType;
import af.gov.crida.crida.services.entities.cridaOnline.Account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers only construct the helper and call its methods; each method obtains the database itself
 * through getReadableDatabase or getWritableDatabase rather than expecting an open handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // db info.
    private static final int DATABASE_VERSION = 4;
    /**
     * File name SQLiteOpenHelper uses for the database; with the version passed alongside it, the
     * helper calls onCreate when the file does not exist yet and onUpgrade when the stored version
     * is lower than DATABASE_VERSION.
     */
    private static final String DATABASE_NAME = "crida_db.db";

    // query keywords
    private final String CREATE_TABLE = "CREATE TABLE ";
    private final String PRIMARY_KEY = " PRIMARY KEY";
    private final String FOREIGN_KEY = " FOREIGN KEY";
    private final String REFERENCES = " REFERENCES";
    private final String ON_UPDATE = " ON UPDATE";
    private final String ON_DELETE = " ON DELETE";
    private final String CASCADE = " CASCADE";
    private final String INNER_JOIN = " INNER JOIN";
    private final String ON = " ON";
    private final String AUTO_INCREMENT = " AUTOINCREMENT";
    private final String TEXT_TYPE = " TEXT";
    private final String INTEGER_TYPE = " INTEGER";
    private final String COMMA = ", ";
    private final String OPEN_PARENTHESIS = "(";
    private final String CLOSE_PARENTHESIS = ")";
    private final String SEMI_COLON = ";";
    /**
     * The keyword fragments carry their own surrounding spaces so queries can be joined with +
     * alone; for example UPDATE + "notifications" + SET + "notification_flag" + EQUALS + "2"
     * yields "UPDATE notifications SET notification_flag = 2".
     */
    private final String WHERE = " WHERE ";
    private final String EQUALS = " = ";
    private final String AND = " AND ";
    private final String OR = " OR ";
    private final String SINGLE_QUOTE = "'";
    private final String DROP_TABLE = "DROP TABLE IF EXISTS ";
    private final String DELETE_FROM = "DELETE FROM ";
    private final String UPDATE = "UPDATE ";
    private final String SET = " SET ";
    private final String SELECT = "SELECT ";
    private final String FROM = " FROM ";
    private final String ORDER_BY = " ORDER BY ";
    private final String ASC = " ASC ";
    private final String DESC = " DESC ";




    // tables SQL

    private final String CREATE_TABLE_PROJECT_FILES = "CREATE TABLE files(" +
            "file_id INTEGER, " +
            "file_title TEXT, " +
            "file_url TEXT, " +
            "file_project_id TEXT, " +
            "file_type TEXT, " +
            "Notice to Tenders TEXT, " +
            "Bidding Documents TEXT, " +
            "Amendment Documents TEXT);";

    private final String CREATE_TABLE_IMAGES = "CREATE TABLE images(" +
            "id INTEGER, " +
            "name TEXT, " +
            "PATH TEXT);";

    /**
     * Log tag for the failure messages of every insert method except insertNotification; it holds
     * the simple class name, DatabaseHelper.
     */
    private String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * Shared by all methods: each call assigns the handle it opens here and works through this
     * field until it returns; the insert and list methods close it before returning.
     */
    private SQLiteDatabase sqLiteDatabase;

    public String text;

    // constructor
    public DatabaseHelper(Context context) {
        // The null argument selects the default cursor factory; the file is not opened here but on
        // the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file is first created and again from onUpgrade after the drops; it
     * uses plain CREATE TABLE, so it fails if any of these tables still exists.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // slider_id is the primary key, so when insertSlider adds an id already present, insert
        // returns -1 and the old row stays instead of a duplicate appearing.
        sqLiteDatabase.execSQL("CREATE TABLE slider(" +
                "slider_id INTEGER PRIMARY KEY, " +
                "slider_url TEXT, " +
                "slider_type INTEGER);");

        // notification_flag holds 1 when insertNotification writes a row and 2 after
        // changeNotificationFlag; getUnreadNotificationsCount counts only rows still at 1.
        // created_at is TEXT, so getNotifications sorts it as strings.
        sqLiteDatabase.execSQL("CREATE TABLE notifications(" +
                "notification_id INTEGER PRIMARY KEY, " +
                "notification_title TEXT, " +
                "notification_title_dr TEXT, " +
                "notification_title_pa TEXT, " +
                "notification_text TEXT, " +
                "notification_text_dr TEXT, " +
                "notification_text_pa TEXT, " +
                "created_at TEXT, " +
                "target_id INTEGER, " +
                "type INTEGER, " +
                "notification_flag INTEGER);");

        // Category and work-time titles are flattened into the category_title and time_title
        // columns, each with _fa and _pa variants, while locations go into vacancy_locations keyed
        // by vacancy_id.
        sqLiteDatabase.execSQL("CREATE TABLE vacancies(" +
                "id INTEGER PRIMARY KEY, " +
                "title TEXT, " +
                "title_fa TEXT, " +
                "title_pa TEXT, " +
                "reference_num TEXT, " +
                "announce_date TEXT, " +
                "deadline TEXT, " +
                "category_title TEXT, " +
                "category_title_fa TEXT, " +
                "category_title_pa TEXT, " +
                "time_title TEXT, " +
                "time_title_fa TEXT, " +
                "time_title_pa TEXT, " +
                "status INTEGER, " +
                "description TEXT);");

        // No primary key: one row per location per vacancy, linked by vacancy_id, which
        // getVacancies queries once for each vacancy row.
        sqLiteDatabase.execSQL("CREATE TABLE vacancy_locations(" +
                "location TEXT, " +
                "location_fa TEXT, " +
                "location_pa TEXT, " +
                "vacancy_id INTEGER, " +
                " FOREIGN KEY( vacancy_id) " +
                " REFERENCES vacancies ( location_id) " +
                " ON UPDATE " +
                " CASCADE " +
                " ON DELETE " +
                " CASCADE " +
                ");");

        // like_flag starts at 0 from insertNews and becomes 1 through likeNews, which also
        // overwrites news_likes with the count it is given.
        sqLiteDatabase.execSQL("CREATE TABLE news(" +
                "news_id INTEGER PRIMARY KEY, " +
                "news_title TEXT, " +
                "news_title_dr TEXT, " +
                "news_title_pa TEXT, " +
                "news_content TEXT, " +
                "news_content_dr TEXT, " +
                "news_content_pa TEXT, " +
                "news_date TEXT, " +
                "news_date_dr TEXT, " +
                "news_date_pa TEXT, " +
                "news_banner_image TEXT, " +
                "news_thumbnail_image TEXT, " +
                "news_likes INTEGER, " +
                "like_flag INTEGER);");

        // project has no primary key, so inserting the same project twice stores two rows;
        // clearing it with deleteProjects before insertProjects keeps one row per project. The
        // location and type columns each hold three titles joined with "~".
        sqLiteDatabase.execSQL("CREATE TABLE project(" +
                "project_id INTEGER, " +
                "project_title TEXT, " +
                "project_title_dr TEXT, " +
                "project_title_pa TEXT, " +
                "project_description TEXT, " +
                "project_published_date TEXT, " +
                "project_deadline TEXT, " +
                "project_extended_deadline TEXT, " +
                "project_extension TEXT, " +
                "type TEXT, " +
                "project_bid_no TEXT, " +
                "location TEXT);");

        // Each post's tag is stored inline as tag, tag_dr and tag_pa; blog_tag_id is written by
        // insertBlog but not read back by getBlogs.
        sqLiteDatabase.execSQL("CREATE TABLE blog(" +
                "blog_id INTEGER PRIMARY KEY, " +
                "blog_title TEXT, " +
                "blog_title_dr TEXT, " +
                "blog_title_pa TEXT, " +
                "blog_thumbnail TEXT, " +
                "blog_content TEXT, " +
                "blog_content_dr TEXT, " +
                "blog_content_pa TEXT, " +
                "blog_author TEXT, " +
                "blog_author_dr TEXT, " +
                "blog_author_pa TEXT, " +
                "blog_posted_date TEXT, " +
                "blog_tag_id INTEGER, " +
                "tag TEXT, " +
                "tag_dr TEXT, " +
                "tag_pa TEXT);");

        // page_id is generated by SQLite; pages are found and deleted by page_title, which is not
        // unique, so inserting the same title twice leaves two rows.
        sqLiteDatabase.execSQL("CREATE TABLE page(" +
                "page_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "page_title TEXT, " +
                "body TEXT);");

        // account_id comes from the Account object in insertUser rather than being generated, and
        // getUser and deleteUser look rows up by it.
        sqLiteDatabase.execSQL("CREATE TABLE accounts(" +
                "account_id INTEGER PRIMARY KEY, " +
                "first_name TEXT, " +
                "last_name TEXT, " +
                "username TEXT, " +
                "password TEXT, " +
                "email TEXT, " +
                "account_status TEXT, " +
                "account_type TEXT);");

        // No primary key: rows are grouped by the caller-supplied menu_id and each insertSubMenu
        // call appends, so running deleteSubMenus(menu_id) first replaces one menu's entries
        // instead of adding to them.
        sqLiteDatabase.execSQL("CREATE TABLE sub_menus(" +
                "menu_id INTEGER, " +
                "page_title TEXT, " +
                "page_title_dr TEXT, " +
                "page_title_pa TEXT);");

        // id is the primary key, so an id already stored is refused by insert and the existing
        // partner row is kept.
        sqLiteDatabase.execSQL("CREATE TABLE partner(" +
                "id INTEGER PRIMARY KEY, " +
                "title TEXT, " +
                "title_dr TEXT, " +
                "title_pa TEXT, " +
                "url TEXT, " +
                "file_url TEXT);");
    }

    /**
     * Ignores both version numbers, so moving from any older version to DATABASE_VERSION discards
     * all stored rows, accounts included, rather than migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // drop every table and recreate the schema
        sqLiteDatabase.execSQL(DROP_TABLE + "project");
        sqLiteDatabase.execSQL(DROP_TABLE + "notifications");
        sqLiteDatabase.execSQL(DROP_TABLE + "vacancies");
        sqLiteDatabase.execSQL(DROP_TABLE + "vacancy_locations");
        sqLiteDatabase.execSQL(DROP_TABLE + "news");
        sqLiteDatabase.execSQL(DROP_TABLE + "files");
        sqLiteDatabase.execSQL(DROP_TABLE + "blog");
        sqLiteDatabase.execSQL(DROP_TABLE + "page");
        sqLiteDatabase.execSQL(DROP_TABLE + "accounts");
        sqLiteDatabase.execSQL(DROP_TABLE + "sub_menus");
        sqLiteDatabase.execSQL(DROP_TABLE + "slider");
        sqLiteDatabase.execSQL(DROP_TABLE + "partner");
        // Rebuilding reuses onCreate so the schema lives in one place; it succeeds only because
        // every table onCreate creates has just been dropped above.
        onCreate(sqLiteDatabase);
    }

    // - change notification flag
    public boolean changeNotificationFlag (Integer notification_id) {
        // Marks one notification by setting its flag to 2, which removes it from
        // getUnreadNotificationsCount. execSQL reports no row count, so the method returns true
        // even when no row has that id.
        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        // The id is concatenated into the SQL; for id 5 the statement is "UPDATE notifications SET
        // notification_flag = 2 WHERE notification_id = 5". A null id becomes the text null, and
        // "= null" matches no row in SQL.
        String updateQuery = UPDATE + "notifications" +
                SET + "notification_flag" + EQUALS + String.valueOf(2) +
                WHERE + "notification_id" + EQUALS + notification_id;
        sqLiteDatabase.execSQL(updateQuery);
        sqLiteDatabase.close();
        result = true;
        Log.d("result", "ok");
        return result;
    }

    // get notifications count
    public int getUnreadNotificationsCount() {
        // Loads every matching row only to count it with getCount. The query compares
        // notification_flag with 1, the value insertNotification gives new rows; with three rows
        // inserted and one passed to changeNotificationFlag, the result is 2.
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM notifications WHERE notification_flag "
                + "=" + " " + 1, null);

        int cursorCount = cursor.getCount();

        cursor.close();
        sqLiteDatabase.close();
        return cursorCount;
    }

    // - deleteNotifications
    public void deleteNotifications() {
        // Removes every notification whatever its flag. getReadableDatabase returns a writable
        // handle unless the database can only be opened read-only, so the DELETE works here and in
        // the other delete methods.
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM notifications");
        sqLiteDatabase.close();
    }

    // - insertNotification(s)
    public boolean insertNotification(List<Notification> notificationList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        // One ContentValues is reused for every notification; each pass puts all eleven keys
        // again, overwriting the previous item's values, so no field carries over from one row to
        // the next.
        ContentValues values = new ContentValues();

        try {
            for (Notification notification : notificationList) {
                values.put("notification_id", notification.getNotificationId());
                values.put("notification_title", notification.getNotificationTitle());
                values.put("notification_title_dr", notification.getTitleDr());
                values.put("notification_title_pa", notification.getTitlePa());
                values.put("notification_text", notification.getNotificationText());
                values.put("notification_text_dr", notification.getTextDr());
                values.put("notification_text_pa", notification.getTextPa());
                values.put("created_at", notification.getCreatedAt());
                // New rows always start with flag 1, whatever the Notification object holds, so
                // every inserted notification is counted by getUnreadNotificationsCount.
                values.put("notification_flag", 1);
                values.put("target_id", notification.getTargetId());
                values.put("type", notification.getType());

                // insert returns -1 instead of throwing when a row breaks a constraint, such as a
                // notification_id already stored, so such rows are skipped and the method still
                // returns true.
                sqLiteDatabase.insert("notifications", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            // Reached for exceptions from the loop, such as a null list or a failing getter; rows
            // inserted before the failure stay, because no transaction wraps the loop.
            Log.d("not inserted", e.getMessage());
            sqLiteDatabase.close();
            return false;
        }

        return result;
    }

    // - getNotifications
    public List<Notification> getNotifications() {

        // Returns all notifications ordered by created_at compared as text, which follows time
        // order only while every value has the same fixed-width year-first layout; as text "10"
        // sorts before "9".
        sqLiteDatabase = this.getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM notifications ORDER BY created_at DESC ", null);
        // notification list-holder
        List<Notification> notificationList = new ArrayList<>();

        // rawQuery returns a cursor positioned before the first row, so moveToNext both advances
        // and ends the loop; an empty table yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int notificationId = cursor.getInt(cursor.getColumnIndex("notification_id"));
                String title = cursor.getString(cursor.getColumnIndex("notification_title"));
                String titleDr = cursor.getString(cursor.getColumnIndex("notification_title_dr"));
                String titlePa = cursor.getString(cursor.getColumnIndex("notification_title_pa"));
                String text = cursor.getString(cursor.getColumnIndex("notification_text"));
                String textDr = cursor.getString(cursor.getColumnIndex("notification_text_dr"));
                String textPa = cursor.getString(cursor.getColumnIndex("notification_text_pa"));
                String createdAt = cursor.getString(cursor.getColumnIndex("created_at"));
                // The stored flag is passed through unchanged, so the objects carry 1 or 2 as set
                // by insertNotification and changeNotificationFlag.
                int flag = cursor.getInt(cursor.getColumnIndex("notification_flag"));
                int targetId = cursor.getInt(cursor.getColumnIndex("target_id"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));

                // This call passes flag before createdAt, a different order from the column reads
                // above.
                notificationList.add(new Notification(notificationId, title, titleDr, titlePa, text, textDr,
                        textPa, flag, createdAt, targetId, type));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        return notificationList;
    }

    /**
     * Same reuse pattern as insertNotification: three keys rewritten per slider, one insert each,
     * and true once the loop ends without an exception.
     */
    public boolean insertSlider(List<Slider> sliderList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            // -  bind data to values
            for (Slider slider : sliderList) {
                values.put("slider_id", slider.getSliderId());
                values.put("slider_url", slider.getSliderUrl());
                values.put("slider_type", slider.getSliderType());
                sqLiteDatabase.insert("slider", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertSlider: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Empties slider so that a following insertSlider can store ids that would otherwise clash
     * with the primary key and be refused.
     */
    public void deleteSliders() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM slider");
        sqLiteDatabase.close();
    }
    // - getSlider
    public List<Slider> getSliders() {

        // The query has no ORDER BY, so rows come back in whatever order SQLite scans them.
        sqLiteDatabase = this.getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM  slider", null);
        // slider list-holder
        List<Slider> sliderList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int sliderId = cursor.getInt(cursor.getColumnIndex("slider_id"));
                String sliderUrl = cursor.getString(cursor.getColumnIndex("slider_url"));
                int sliderType = cursor.getInt(cursor.getColumnIndex("slider_type"));

                sliderList.add(new Slider(sliderId, sliderUrl, sliderType));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        return sliderList;
    }

    /**
     * Writes each partner with its own id; an id already present is refused by the primary key and
     * insert returns -1 for it without ending the loop.
     */
    public boolean insertPartner(List<CridaPartner> partnerList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            // -  bind data to values
            for (CridaPartner partner : partnerList) {
                values.put("id", partner.getId());
                values.put("title", partner.getTitle());
                values.put("title_dr", partner.getTitleDr());
                values.put("title_pa", partner.getTitlePa());
                values.put("url", partner.getUrl());
                values.put("file_url", partner.getFileUrl());
                sqLiteDatabase.insert("partner", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertPartner: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Clears all partners; running it before insertPartner replaces the list, since existing ids
     * would otherwise block the new rows.
     */
    public void deletePartners() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM partner");
        sqLiteDatabase.close();
    }

    // - getPartner
    public List<CridaPartner> getPartners() {

        // Rebuilds one partner object per row from the six columns insertPartner writes; an empty
        // table gives an empty list.
        sqLiteDatabase = this.getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM  partner", null);
        // partner list-holder
        List<CridaPartner> partnerList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String titleDr = cursor.getString(cursor.getColumnIndex("title_dr"));
                String titlePa = cursor.getString(cursor.getColumnIndex("title_pa"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String fileUrl = cursor.getString(cursor.getColumnIndex("file_url"));

                partnerList.add(new CridaPartner(id, title, titleDr, titlePa, url, fileUrl));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        return partnerList;
    }

    /**
     * Writes each vacancy as one row in vacancies plus one row per location in vacancy_locations.
     * Category and work-time objects are flattened into columns, so a vacancy whose getCat() or
     * getWt() returns null throws, the catch returns false, and vacancies written before it stay
     * stored.
     */
    public boolean insertVacancy(List<Vacancy> vacancyList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues vacancyContentValues = new ContentValues();

        // A second reused ContentValues keeps the location keys apart; putting them into
        // vacancyContentValues would make the vacancies insert name columns that table does not
        // have.
        ContentValues locationsContentValues = new ContentValues();

        try {
            // -  bind data to vacancyContentValues
            for (Vacancy vacancy : vacancyList) {

                // - vacancies table
                vacancyContentValues.put("id", vacancy.getVacancy_id());
                vacancyContentValues.put("title", vacancy.getVacancy_title());
                vacancyContentValues.put("title_fa", vacancy.getVacancyTitleDr());
                vacancyContentValues.put("title_pa", vacancy.getVacancyTitlePa());
                vacancyContentValues.put("reference_num", vacancy.getVacancy_reference_num());
                vacancyContentValues.put("announce_date", vacancy.getVacancy_announce_date());
                vacancyContentValues.put("deadline", vacancy.getVacancy_deadline());
                vacancyContentValues.put("category_title", vacancy.getCat().getCategoryTitle());
                vacancyContentValues.put("category_title_fa", vacancy.getCat().getCategoryTitleDr());
                vacancyContentValues.put("category_title_pa", vacancy.getCat().getCategoryTitlePa());
                vacancyContentValues.put("time_title",  vacancy.getWt().getVacOptValue());
                vacancyContentValues.put("time_title_fa", vacancy.getWt().getVacOptValueDr());
                vacancyContentValues.put("time_title_pa", vacancy.getWt().getVacOptValuePa());
                vacancyContentValues.put("status", vacancy.getStatus());
                vacancyContentValues.put("description",  vacancy.getVacancy_description());

                // The vacancy row goes in before its locations; if its id is already stored,
                // insert returns -1, yet the inner loop still adds location rows, which then sit
                // beside those already linked to that id.
                sqLiteDatabase.insert("vacancies", null, vacancyContentValues);

                // - vacancy_locations table
                for (Location location : vacancy.getLocations()) {
                    locationsContentValues.put("vacancy_id", vacancy.getVacancy_id());
                    locationsContentValues.put("location", location.getLocationTitle());
                    locationsContentValues.put("location_fa", location.getLocationTitleDr());
                    locationsContentValues.put("location_pa", location.getLocationTitlePa());

                    sqLiteDatabase.insert("vacancy_locations", null, locationsContentValues);
                }
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertVacancy: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Clears only vacancies; location rows stay until deleteVacancyLocations runs, and
     * getVacancies would attach any left over to a reinserted vacancy with the same id.
     */
    public void deleteVacancies() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM vacancies");
        sqLiteDatabase.close();
    }

    /**
     * Clears every location row of every vacancy; paired with deleteVacancies, it keeps a later
     * insertVacancy from adding a second copy of each location.
     */
    public void deleteVacancyLocations() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM vacancy_locations");
        sqLiteDatabase.close();
    }
    // - getVacancies
    public List<Vacancy> getVacancies() {

        // Orders vacancies by deadline compared as text, greatest string first, then runs one
        // extra query on vacancy_locations per vacancy row; ten vacancies cost eleven queries in
        // total.
        sqLiteDatabase = this.getReadableDatabase();

        // cursors
        Cursor vacancyCursor = sqLiteDatabase.rawQuery(" SELECT * FROM  vacancies ORDER BY  deadline" + DESC, null);

        // vacancy list-holder
        List<Vacancy> vacancyList = new ArrayList<>();

        // location list-holder
        List<Location> locationList;

        // vacancy placeholders
        int vacancy_id, vacancy_status;
        String vacancy_announce_date, vacancyTitle, vacancyTitlePa, vacancyTitleDr,
                vacancyReferenceNo, vacancy_deadline, vacancy_description, wtValue, wtValueDr,
                wtValuePa, catValue, catValueDr, catValuePa;
        // location placeholders
        String value, valueDr, valuePa;

        // - vacancy cursor
        if (vacancyCursor != null) {

            // A new list per row keeps each vacancy's locations separate; reusing one list would
            // give every vacancy all the locations seen so far.
            while (vacancyCursor.moveToNext()) {
                // init location list
                locationList = new ArrayList<Location>();

                // init vacancy values
                vacancy_id = vacancyCursor.getInt(vacancyCursor.getColumnIndex("id"));
                vacancyReferenceNo = vacancyCursor.getString(vacancyCursor.getColumnIndex("reference_num"));
                vacancy_announce_date = vacancyCursor.getString(vacancyCursor.getColumnIndex("announce_date"));
                vacancyTitle = vacancyCursor.getString(vacancyCursor.getColumnIndex("title"));
                vacancyTitleDr = vacancyCursor.getString(vacancyCursor.getColumnIndex("title_fa"));
                vacancyTitlePa = vacancyCursor.getString(vacancyCursor.getColumnIndex("title_pa"));
                vacancy_description = vacancyCursor.getString(vacancyCursor.getColumnIndex("description"));
                vacancy_deadline = vacancyCursor.getString(vacancyCursor.getColumnIndex("deadline"));

                // - init locations cursor
                // location query
                String SELECT_LOCATIONS = SELECT + "*" +
                        FROM + "vacancy_locations" +
                        WHERE + "vacancy_id" + EQUALS + vacancy_id;
                // location cursor
                Cursor locationCursor = sqLiteDatabase.rawQuery(SELECT_LOCATIONS, null);

                // A vacancy without location rows is still added, with an empty location list.
                if (locationCursor != null) {
                    while (locationCursor.moveToNext()) {

                        // init location values
                        value = locationCursor.getString(locationCursor.getColumnIndex("location"));
                        valueDr = locationCursor.getString(locationCursor.getColumnIndex("location_fa"));
                        valuePa = locationCursor.getString(locationCursor.getColumnIndex("location_pa"));

                        // - assign to location list
                        locationList.add(new Location(value, valueDr, valuePa));
                    }
                    // clean the mess (closing the cursor)
                    locationCursor.close();
                }

                wtValue = vacancyCursor.getString(vacancyCursor.getColumnIndex("time_title"));
                wtValueDr = vacancyCursor.getString(vacancyCursor.getColumnIndex("time_title_fa"));
                wtValuePa = vacancyCursor.getString(vacancyCursor.getColumnIndex("time_title_pa"));
                catValue = vacancyCursor.getString(vacancyCursor.getColumnIndex("category_title"));
                catValueDr = vacancyCursor.getString(vacancyCursor.getColumnIndex("category_title_fa"));
                catValuePa = vacancyCursor.getString(vacancyCursor.getColumnIndex("category_title_pa"));
                // status is read as a string and parsed, so a stored 1 comes back as "1" and
                // parses to 1; a null status makes parseInt throw NumberFormatException, which
                // nothing in this method catches.
                vacancy_status = Integer.parseInt(vacancyCursor.getString(vacancyCursor.getColumnIndex("status")));

                // assign to vacancy ArrayList of type Vacancy
                vacancyList.add(new Vacancy(vacancy_id, vacancyReferenceNo, vacancy_announce_date,
                        vacancyTitle, vacancyTitleDr, vacancyTitlePa, vacancy_deadline,
                        vacancy_description, locationList, new VacancyWorkType(wtValue, wtValueDr, wtValuePa),
                        new VacancyCategory(catValue, catValueDr, catValuePa), vacancy_status));
            }

            // -- cleaning up
            vacancyCursor.close();

        }

        // closing the db
        sqLiteDatabase.close();

        // return data
        return vacancyList;
    }

    /**
     * Stores each article with like_flag 0. news_id is the primary key, so an article already
     * stored is refused by insert and keeps its existing like_flag and news_likes.
     */
    public boolean insertNews(List<News> newsList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            // -  bind data to values
            for (News news : newsList) {
                values.put("news_id", news.getNews_id());
                values.put("news_title", news.getNews_title());
                values.put("news_title_dr", news.getNews_title_dr());
                values.put("news_title_pa", news.getNews_title_pa());
                values.put("news_content", news.getNews_content());
                values.put("news_content_dr", news.getNews_content_dr());
                values.put("news_content_pa", news.getNews_content_pa());
                values.put("news_date", news.getNews_date());
                values.put("news_date_dr", news.getNews_date_dr());
                values.put("news_date_pa", news.getNews_date_pa());
                values.put("news_banner_image", news.getNews_banner_image());
                values.put("news_thumbnail_image", news.getNews_thumbnail_image());
                values.put("news_likes", news.getNews_likes());
                // Every newly inserted article starts as not liked, regardless of the News object.
                values.put("like_flag", 0);

                sqLiteDatabase.insert("news", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertNews: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Sets like_flag to 1 and replaces news_likes with the given count rather than adding to it.
     * For news_id 7 and likes 12 the statement is "UPDATE news SET like_flag = 1, news_likes = 12
     * WHERE (news_id = 7)".
     */
    public void likeNews(int news_id, int likes) {
        sqLiteDatabase = this.getWritableDatabase();
        String updateQuery = UPDATE + "news"
                + SET + "like_flag = " + 1 + COMMA
                + "news_likes = " + likes
                + WHERE + OPEN_PARENTHESIS
                + "news_id" + EQUALS + news_id
                + CLOSE_PARENTHESIS;
        // Failures are swallowed after closing the database, so the method gives no sign that the
        // update did not run.
        try {
            sqLiteDatabase.execSQL(updateQuery);
            sqLiteDatabase.close();
        } catch (Exception e) {
            sqLiteDatabase.close();
        }
    }

    /**
     * Returns 1 after likeNews has run for that id and 0 for an article not liked; it also returns
     * 0 when no row has that id, because moveToFirst leaves no current row, getInt throws and the
     * catch keeps the initial 0.
     */
    public int getNewsLikeFlag(int news_id) {
        sqLiteDatabase = this.getReadableDatabase();
        String getQuery = SELECT + "like_flag"
                + FROM + "news"
                + WHERE + "news_id" + EQUALS + news_id;

        int likeFlag = 0;

        try {
            Cursor cursor = sqLiteDatabase.rawQuery(getQuery, null);
            cursor.moveToFirst();

            likeFlag = cursor.getInt(cursor.getColumnIndex("like_flag"));
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
            sqLiteDatabase.close();
        }
        return likeFlag;
    }

    /**
     * Same lookup as getNewsLikeFlag but on news_likes; the local named likeFlag holds the like
     * count. A missing id gives 0, the same as an article with no likes.
     */
    public int getNewsLikes(int news_id) {
        sqLiteDatabase = this.getReadableDatabase();
        String getQuery = SELECT + "news_likes"
                + FROM + "news"
                + WHERE + "news_id" + EQUALS + news_id;

        int likeFlag = 0;

        try {
            Cursor cursor = sqLiteDatabase.rawQuery(getQuery, null);
            cursor.moveToFirst();

            likeFlag = cursor.getInt(cursor.getColumnIndex("news_likes"));
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
            sqLiteDatabase.close();
        }
        return likeFlag;
    }

    /**
     * Clearing and then reinserting news resets like_flag to 0 for every article, since insertNews
     * always writes 0.
     */
    public void deleteNews() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM news");
        sqLiteDatabase.close();
    }
    // - getNews
    public List<News> getNews() {
        // like_flag is not part of the returned objects; getNewsLikeFlag reads it per article. The
        // query has no ORDER BY.
        sqLiteDatabase = getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM  news", null);
        // news list-holder
        List<News> newsList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int newsId = cursor.getInt(cursor.getColumnIndex("news_id"));
                String title = cursor.getString(cursor.getColumnIndex("news_title"));
                String titleDr = cursor.getString(cursor.getColumnIndex("news_title_dr"));
                String titlePa = cursor.getString(cursor.getColumnIndex("news_title_pa"));
                String content = cursor.getString(cursor.getColumnIndex("news_content"));
                String contentDr = cursor.getString(cursor.getColumnIndex("news_content_dr"));
                String contentPa = cursor.getString(cursor.getColumnIndex("news_content_pa"));
                String date = cursor.getString(cursor.getColumnIndex("news_date"));
                String dateDr = cursor.getString(cursor.getColumnIndex("news_date_dr"));
                String datePa = cursor.getString(cursor.getColumnIndex("news_date_pa"));
                String bannerImage = cursor.getString(cursor.getColumnIndex("news_banner_image"));
                String thumbnailImage = cursor.getString(cursor.getColumnIndex("news_thumbnail_image"));
                int likes = cursor.getInt(cursor.getColumnIndex("news_likes"));

                newsList.add(new News(newsId, title, titleDr, titlePa, content, contentDr, contentPa, date,
                        dateDr, datePa, bannerImage, thumbnailImage, likes));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        // return
        return newsList;
    }

    /**
     * Flattens each project's location and type into "~"-joined strings of their three titles, so
     * titles "A", "B" and "C" are stored as "A~B~C". A null title makes concat throw, ending the
     * insert with false after earlier projects are written.
     */
    public boolean insertProjects(List<Project> projectsList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            // -  bind data to values
            for (Project project : projectsList) {
                values.put("project_id", project.getProject_id());
                values.put("project_title", project.getProject_title());
                values.put("project_title_dr", project.getProject_title_dr());
                values.put("project_title_pa", project.getProject_title_pa());
                values.put("project_description", project.getDescription());
                values.put("location",
                        project.getLocation().getLocationTitle().concat("~")
                                .concat(project.getLocation().getLocationTitleDr()).concat("~")
                                .concat(project.getLocation().getLocationTitlePa()));
                values.put("type", project.getProjectType().getProjectTypeTitle().concat("~")
                        .concat(project.getProjectType().getProjectTypeTitleDr()).concat("~")
                        .concat(project.getProjectType().getProjectTypeTitlePa()));
                values.put("project_deadline", project.getDeadline());
                values.put("project_extended_deadline", project.getProject_extended_deadline());
                values.put("project_extension", project.getExtension());
                values.put("project_published_date", project.getProject_published_date());
                values.put("project_bid_no", project.getBidNumber());

                sqLiteDatabase.insert("project", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertProject: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * project has no primary key, so without this call a repeated insertProjects stores each
     * project again.
     */
    public void deleteProjects() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM project");
        sqLiteDatabase.close();
    }
    // - getProjects
    public List<Project> getProjects() {

        // Reads rows in table order with no sorting and splits the "~"-joined location and type
        // columns back into three titles each.
        sqLiteDatabase = this.getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM  project", null);
        // project list-holder
        List<Project> projectList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int projectId = cursor.getInt(cursor.getColumnIndex("project_id"));
                String title = cursor.getString(cursor.getColumnIndex("project_title"));
                String titleDr = cursor.getString(cursor.getColumnIndex("project_title_dr"));
                String titlePa = cursor.getString(cursor.getColumnIndex("project_title_pa"));
                String description = cursor.getString(cursor.getColumnIndex("project_description"));
                String locationValue = cursor.getString(cursor.getColumnIndex("location"));
                String deadline = cursor.getString(cursor.getColumnIndex("project_deadline"));
                String extendedDeadline = cursor.getString(cursor.getColumnIndex("project_extended_deadline"));
                String extension = cursor.getString(cursor.getColumnIndex("project_extension"));
                String publishedDate = cursor.getString(cursor.getColumnIndex("project_published_date"));
                String typeValue = cursor.getString(cursor.getColumnIndex("type"));
                String bidNumber = cursor.getString(cursor.getColumnIndex("project_bid_no"));

                // location and type are stored as "title~titleDr~titlePa"
                String[] locationParts = locationValue.split("~", -1);
                // The -1 limit keeps trailing empty parts: "A~B~" splits into "A", "B" and "", so
                // index 2 exists; without it the empty part would be dropped and index 2 would
                // throw. A title containing "~" itself shifts the parts.
                Location location = new Location(locationParts[0], locationParts[1], locationParts[2]);
                String[] typeParts = typeValue.split("~", -1);
                ProjectType type = new ProjectType(typeParts[0], typeParts[1], typeParts[2]);

                projectList.add(new Project(projectId, title, titleDr, titlePa, description, location, deadline,
                        extendedDeadline, extension, publishedDate, type, bidNumber));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        // return
        return projectList;
    }

    /**
     * Writes each post with its tag flattened into three columns; a post whose getTag() returns
     * null throws, and the method returns false with the earlier posts kept.
     */
    public boolean insertBlog(List<Blog> blogList) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            // -  bind data to values
            for (Blog blog : blogList) {
                values.put("blog_id", blog.getBlog_id());
                values.put("blog_title", blog.getBlog_title());
                values.put("blog_title_dr", blog.getBlog_title_dr());
                values.put("blog_title_pa", blog.getBlog_title_pa());
                values.put("blog_thumbnail", blog.getBlog_thumbnail());
                values.put("blog_content", blog.getBlog_content());
                values.put("blog_content_dr", blog.getBlog_content_dr());
                values.put("blog_content_pa", blog.getBlog_content_pa());
                values.put("blog_author", blog.getBlog_author());
                values.put("blog_author_dr", blog.getBlog_author_dr());
                values.put("blog_author_pa", blog.getBlog_author_pa());
                values.put("blog_posted_date", blog.getBlog_posted_date());
                values.put("blog_tag_id", blog.getBlog_tag_id());
                values.put("tag", blog.getTag().getTag_title());
                values.put("tag_dr", blog.getTag().getTag_title_dr());
                values.put("tag_pa", blog.getTag().getTag_title_pa());

                sqLiteDatabase.insert("blog", null, values);
            }
            // Logged once the loop ends without an exception, including when insert refused some
            // rows, since refusals do not stop the loop.
            Log.d(TAG, "insertBlog: INSERTED");
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertBlog: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Empties blog; because blog_id is the primary key, reinserting existing posts only takes
     * effect after this call.
     */
    public void deleteBlog() {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM blog");
        sqLiteDatabase.close();
    }
    // - getBlogs
    public List<Blog> getBlogs() {
        // Builds one Tag per row from the three tag columns; the Blog constructor here takes no
        // tag id, so blog_tag_id stays only in the table.
        sqLiteDatabase = getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM  blog", null);
        // blog list-holder
        List<Blog> blogList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                int blogId = cursor.getInt(cursor.getColumnIndex("blog_id"));
                String title = cursor.getString(cursor.getColumnIndex("blog_title"));
                String titleDr = cursor.getString(cursor.getColumnIndex("blog_title_dr"));
                String titlePa = cursor.getString(cursor.getColumnIndex("blog_title_pa"));
                String thumbnail = cursor.getString(cursor.getColumnIndex("blog_thumbnail"));
                String content = cursor.getString(cursor.getColumnIndex("blog_content"));
                String contentDr = cursor.getString(cursor.getColumnIndex("blog_content_dr"));
                String contentPa = cursor.getString(cursor.getColumnIndex("blog_content_pa"));
                String author = cursor.getString(cursor.getColumnIndex("blog_author"));
                String authorDr = cursor.getString(cursor.getColumnIndex("blog_author_dr"));
                String authorPa = cursor.getString(cursor.getColumnIndex("blog_author_pa"));
                String postedDate = cursor.getString(cursor.getColumnIndex("blog_posted_date"));
                String tag = cursor.getString(cursor.getColumnIndex("tag"));
                String tagDr = cursor.getString(cursor.getColumnIndex("tag_dr"));
                String tagPa = cursor.getString(cursor.getColumnIndex("tag_pa"));

                blogList.add(new Blog(blogId, title, titleDr, titlePa, thumbnail, content, contentDr, contentPa,
                        author, authorDr, authorPa, postedDate, new Tag(tag, tagDr, tagPa)));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        // return
        return blogList;
    }

    /**
     * Stores a single page and leaves page_id out so SQLite assigns it. An existing page with the
     * same title is not replaced, so calling deletePage with that title first keeps one row per
     * title.
     */
    public boolean insertPage(Page page) {

        boolean result = false;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("page_title", page.getPage_title());
            values.put("body", page.getBody());

            sqLiteDatabase.insert("page", null, values);
            result = true;
            sqLiteDatabase.close();
        } catch (Exception e) {
            Log.d(TAG, "insertPage: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Deletes every row with that title, which is bound through the "?" placeholder, so quotes in
     * it need no escaping. String.valueOf turns a null title into the text "null".
     */
    public void deletePage(String page_title) {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM page" + WHERE + "page_title" + EQUALS + "?",
                new Object[]{String.valueOf(page_title)});
        sqLiteDatabase.close();
    }

    // getPage
    public Page getPage(String page_title) {
        // return
        Page page = null;

        // declarations
        String SELECT_QUERY = "SELECT * FROM page WHERE page_title = ?;";

        // Returns the first row whose title matches, or null when none does; with two rows of the
        // same title, the query does not fix which one comes first.
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, new String[]{String.valueOf(page_title)});

        if (cursor != null) {
            // moveToFirst runs before the count check; on an empty result it returns false and
            // getCount is 0, so no column is read.
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {

                // init placeholders.
                String title, body;

                // fetch data
                title = cursor.getString(cursor.getColumnIndex("page_title"));
                body = cursor.getString(cursor.getColumnIndex("body"));

                // perform deserialization
                page = new Page(title, body);
            }
            // clearing up
            cursor.close();

        }

        // return
        return page;
    }

    /**
     * Every entry in the list is stored with the one menu_id passed in, so a list of four entries
     * for menu 3 adds four rows with menu_id 3 to whatever that menu already holds.
     */
    public boolean insertSubMenu(int menu_id, List<SubMenu> subMenuList) {

        boolean result;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            for (SubMenu subMenu : subMenuList) {

                values.put("menu_id", menu_id);
                values.put("page_title", subMenu.getPage_title());
                values.put("page_title_dr", subMenu.getPage_title_dr());
                values.put("page_title_pa", subMenu.getPage_title_pa());

                sqLiteDatabase.insert("sub_menus", null, values);
            }
            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertMenu: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    /**
     * Clears only the given menu's rows, e.g. "DELETE FROM sub_menus WHERE menu_id = 3"; other
     * menus' entries stay.
     */
    public void deleteSubMenus(int menu_id) {
        sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM sub_menus" + WHERE + "menu_id" + EQUALS + menu_id);
        sqLiteDatabase.close();
    }
    // getSubMenus
    public List<SubMenu> getSubMenus(int menu_id) {

        // selection query
        String SELECTION_QUERY = " SELECT * FROM  sub_menus WHERE menu_id = " + menu_id;

        // menu_id is an int concatenated into the query; the result has no ordering clause.
        sqLiteDatabase = getReadableDatabase();

        // cursor
        Cursor cursor = sqLiteDatabase.rawQuery(SELECTION_QUERY, null);
        // subMenu list-holder
        List<SubMenu> subMenuList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // placeholders
                String pageTitle = cursor.getString(cursor.getColumnIndex("page_title"));
                String pageTitleDr = cursor.getString(cursor.getColumnIndex("page_title_dr"));
                String pageTitlePa = cursor.getString(cursor.getColumnIndex("page_title_pa"));

                subMenuList.add(new SubMenu(pageTitle, pageTitleDr, pageTitlePa));
            }
            // -- cleaning up
            cursor.close();
        }

        sqLiteDatabase.close();

        // return
        return subMenuList;
    }

    /**
     * Writes one account row with the id from the Account object; an id already stored is refused
     * by the primary key, insert returns -1, and the method still returns true.
     */
    public boolean insertUser(Account account) {

        boolean result;

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("account_id", account.getAccountId());
            values.put("account_type", account.getAccountType());
            values.put("account_status", account.getAccountStatus());
            values.put("first_name", account.getFirstName());
            values.put("last_name", account.getLastName());
            values.put("username", account.getUsername());
            values.put("email", account.getEmail());
            values.put("password", account.getPassword());

            sqLiteDatabase.insert("accounts", null, values);

            sqLiteDatabase.close();
            result = true;
        } catch (Exception e) {
            Log.d(TAG, "insertUser: " + e.getMessage());
            sqLiteDatabase.close();
            return false;
        }
        return result;
    }

    // deleteUser
    public String deleteUser(int account_id) {
        // Returns "Deleted" once the statement runs, even when no account has that id, or the
        // exception's message when opening or deleting fails.
        try {
            sqLiteDatabase = this.getReadableDatabase();
            sqLiteDatabase.execSQL("DELETE FROM accounts" + WHERE + "account_id" + EQUALS + "" + account_id);
            sqLiteDatabase.close();
            return "Deleted";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    // getAccount
    public Account getUser(int account_id) {
        // return
        Account account = null;

        // declarations
        String SELECT_QUERY = "SELECT * FROM accounts WHERE account_id = " +
                "" + account_id + ";";

        // Returns null when no account has that id; otherwise the account takes its id from the
        // argument rather than the column, and the two are equal for any matched row.
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);

        if (cursor != null) {
            cursor.moveToFirst();

            // Only the first row is read; account_id is the primary key, so there is at most one
            // match.
            if (cursor.getCount() > 0) {

                // init placeholders.
                int id;
                String account_type, account_status, first_name,
                        last_name, email,username, password;

                // fetch data
                id = account_id;
                account_type = cursor.getString(cursor.getColumnIndex("account_type"));
                account_status = cursor.getString(cursor.getColumnIndex("account_status"));
                first_name = cursor.getString(cursor.getColumnIndex("first_name"));
                last_name = cursor.getString(cursor.getColumnIndex("last_name"));
                email = cursor.getString(cursor.getColumnIndex("email"));
                username = cursor.getString(cursor.getColumnIndex("username"));
                password = cursor.getString(cursor.getColumnIndex("password"));

                // perform deserialization
                account = new Account(id, account_type, account_status, first_name,
                        last_name, email, username, password);
            }
            // clearing up
            cursor.close();

        }

        // return
        return account;
    }
}
