/*
 * Row type for the DnsModel table in both the downloaded-list and bookmark databases. Room
 * rebuilds rows with the no-argument constructor and the setters. The chained @Ignore constructors
 * build rows in code, each one setting one field more than the one it calls.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One DNS server pair. Stored in the DnsModel table, passed in intents and saved as Gson JSON.
 */
@Entity(tableName = "DnsModel")
public class DnsModel implements Serializable {
    /**
     * Room treats 0 as unset and lets SQLite assign the id on insert; rows read back carry their
     * stored id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String DnsName;
    private String DnsPrimary;
    private String DnsSecondary;
    private String Country_code;
    private String Country;
    /**
     * Boxed Boolean that defaults to false, so rows from any constructor start unbookmarked. It is
     * stored in a nullable INTEGER column, and a stored NULL or setDns_Bookmark(null) makes the
     * getter return null.
     */
    private Boolean Dns_Bookmark = false;

    /**
     * Used by Room when reading rows. Fields stay null and Dns_Bookmark stays false until the
     * setters run.
     */
    public DnsModel() {
    }

    @Ignore
    public DnsModel(String dnsName, String dnsPrimary, String dnsSecondary) {
        this.DnsName = dnsName;
        this.DnsPrimary = dnsPrimary;
        this.DnsSecondary = dnsSecondary;
    }

    @Ignore
    public DnsModel(String dnsName, String dnsPrimary, String dnsSecondary, String country_code) {
        // Delegates to the three-argument form, so Country stays null for rows built this way.
        this(dnsName, dnsPrimary, dnsSecondary);
        this.Country_code = country_code;
    }

    @Ignore
    public DnsModel(String dnsName, String dnsPrimary, String dnsSecondary, String country_code, String country) {
        // The full form sets all five text fields; id stays 0 until the row is stored.
        this(dnsName, dnsPrimary, dnsSecondary, country_code);
        this.Country = country;
    }

    public String getDnsName() {
        return DnsName;
    }

    public void setDnsName(String dnsName) {
        DnsName = dnsName;
    }

    public String getDnsPrimary() {
        return DnsPrimary;
    }

    public void setDnsPrimary(String dnsPrimary) {
        DnsPrimary = dnsPrimary;
    }

    public String getDnsSecondary() {
        return DnsSecondary;
    }

    public void setDnsSecondary(String dnsSecondary) {
        DnsSecondary = dnsSecondary;
    }

    public String getCountry_code() {
        return Country_code;
    }

    public void setCountry_code(String country_code) {
        Country_code = country_code;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public Boolean getDns_Bookmark() {
        return Dns_Bookmark;
    }

    public void setDns_Bookmark(Boolean dns_Bookmark) {
        Dns_Bookmark = dns_Bookmark;
    }
}
