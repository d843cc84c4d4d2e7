/*
 * Wraps one prepay identifier string, and equality, hash and string form all come from that single
 * field.
 */
package com.solvovia.tiaoseyxq.bean;

import kotlin.jvm.internal.Intrinsics;

public final class OrderBean {
    private String prepayId;

    public final String getPrepayId() {
        return this.prepayId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderBean)) return false;

        // Intrinsics.areEqual makes two beans with null prepayId equal and otherwise compares the
        // strings by value.
        if (!Intrinsics.areEqual(this.prepayId, ((OrderBean) object).prepayId)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.prepayId.hashCode();
    }

    @Override
    public final String toString() {
        return "OrderBean(prepayId=" + this.prepayId + ")";
    }
}
