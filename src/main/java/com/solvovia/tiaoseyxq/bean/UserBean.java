/*
 * Wraps one token string; equality, hash and string form depend only on that field.
 */
package com.solvovia.tiaoseyxq.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UserBean {
    private String token;

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserBean)) return false;

        // Two beans match when their tokens are both null or equal as strings, via
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.token, ((UserBean) object).token)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "UserBean(token=" + this.token + ")";
    }
}
