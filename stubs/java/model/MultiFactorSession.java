package model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Firebase Auth's MultiFactorSession (an SDK class), the base of auth.AccountData.
 */
public abstract class MultiFactorSession extends AbstractSafeParcelable {
}
