package model;

import region.Country;

/**
 * A row of the server list: the country, and whether only premium users may use it.
 */
public class ServerCountry {
    public Country country;
    /**
     * This is false unless set, so an unset row counts as open to all.
     */
    public boolean premium;
}
