// Stand-in for the mobile ads SDK: only the enums that the project and the host example use.
package com.google.ads;

public final class AdRequest {

    public enum ErrorCode { INVALID_REQUEST, NO_FILL }

    public enum Gender { UNKNOWN, MALE, FEMALE }
}
