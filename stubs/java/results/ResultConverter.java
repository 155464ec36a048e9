package results;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for play-services-base's PendingResultUtil.ResultConverter (not served): turns a Result
 * into the response a caller wants.
 */
public interface ResultConverter {
    Object convert(Result result);
}
