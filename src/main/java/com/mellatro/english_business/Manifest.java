/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.mellatro.english_business;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.mellatro.english_business.permission.C2D_MESSAGE";
    }
}
