// Stand-in for the mobile ads SDK: the values the host sets, and the getters FlurryAdapter calls.
package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest.Gender;

import java.util.Set;

public final class MediationAdRequest {

    private final Integer ageInYears;
    private final Gender gender;
    private final Location location;
    private final Set<String> keywords;
    private final boolean testing;

    public MediationAdRequest(Integer ageInYears, Gender gender, Location location, Set<String> keywords, boolean testing) {
        this.ageInYears = ageInYears;
        this.gender = gender;
        this.location = location;
        this.keywords = keywords;
        this.testing = testing;
    }

    public Integer getAgeInYears() {
        return ageInYears;
    }

    public Gender getGender() {
        return gender;
    }

    public Location getLocation() {
        return location;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public boolean isTesting() {
        return testing;
    }
}
