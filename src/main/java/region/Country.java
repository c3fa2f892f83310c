/*
 * Holds a country code, read through getCode; the field has package access.
 */
package region;

public class Country {
    String code;

    public String getCode() {
        return code;
    }
}
