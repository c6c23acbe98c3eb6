/*
 * Declares a custom permission name as a shared string constant.
 */
package com.ixmerex.space.vivo;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.ixmerex.space.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
