/*
 * Turns a task's ApiException into a zzmk exception that carries its status code, its message and
 * the original as cause, so apply never returns normally.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;

public final class ApiExceptionMapper implements TaskMapper {

    public static final ApiExceptionMapper INSTANCE = new ApiExceptionMapper();

    @Override
    public final TaskResult apply(Object obj) {
        ApiException apiException = (ApiException) obj;
        throw new zzmk(apiException.getStatusCode(), apiException.getMessage(), apiException);
    }
}
