/*
 * Gson target for the online-services login answer. SerializedName maps the snake_case JSON keys
 * onto camelCase fields, and the constructor builds the same record from stored values. A refused
 * login leaves every field but errorCode at its default: zero for the id and null for the strings.
 */
package af.gov.crida.crida.services.entities.cridaOnline;

import com.google.gson.annotations.SerializedName;

/**
 * A staff account of the online services, as the login answers it and the accounts table keeps
 * it. A refused login carries only an error code.
 */
public class Account {

    @SerializedName("account_id")
    private int accountId;

    @SerializedName("account_type")
    private String accountType;

    @SerializedName("account_status")
    private String accountStatus;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * Only Gson fills this field. A record built through the constructor therefore reports null
     * here.
     */
    @SerializedName("error_code")
    private String errorCode;

    /**
     * Takes the eight account fields in declaration order and leaves errorCode null, so a record
     * built here carries no error code.
     */
    public Account(int accountId, String accountType, String accountStatus, String firstName, String lastName,
                   String email, String username, String password) {
        this.accountId = accountId;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.username = username;
        this.password = password;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
