/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * Holds the country name in several languages along with the code, the dialing number and a
 * sortLetters key used for grouping.
 */
public class CountryCodeBean {

    private String sortLetters;
    private String englishCountry;
    private String twCountry;
    private String country;
    private String countryCode;
    private String countryNumber;
    /**
     * koreanCountry has a setter but no getter, so nothing in this class returns it.
     */
    private String koreanCountry;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getEnglishCountry() {
        return englishCountry;
    }

    public void setEnglishCountry(String englishCountry) {
        this.englishCountry = englishCountry;
    }

    public String getTwCountry() {
        return twCountry;
    }

    public void setTwCountry(String twCountry) {
        this.twCountry = twCountry;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public void setKoreanCountry(String koreanCountry) {
        this.koreanCountry = koreanCountry;
    }
}
