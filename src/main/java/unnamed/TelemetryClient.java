/*
 * Client for a telemetry API. The static descriptor is built once when the class loads and pairs
 * the name "ClientTelemetry.API" with a client builder and a client key. reportTelemetry wraps a
 * payload in a TelemetryOperation and runs it through the inherited execute with 2 as its first
 * argument. It returns the resulting PendingTask.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClient
{

    public static final ApiDescriptor API;
    static {
        ClientKey accountRestrictionStub = new ClientKey(0);
        ClientBuilder apiClientBuilder = new ClientBuilder(2);
        API = new ApiDescriptor("ClientTelemetry.API", apiClientBuilder, accountRestrictionStub);
    }

    public final PendingTask reportTelemetry(TelemetryPayload telemetryData)
    {
        CallBuilder callBuilder = CallBuilder.create();
        // The call declares one required feature, and because autoResolveMissingFeatures is false,
        // a missing feature is not resolved automatically.
        callBuilder.features = new ApiFeature[]{Colors.FEATURE};
        callBuilder.autoResolveMissingFeatures = false;
        callBuilder.operation = new TelemetryOperation(telemetryData);
        return execute(2, callBuilder.build());
    }

    public TelemetryClient(Context context, ApiDescriptor apiDescriptor, ClientOptions settings, ClientConfig clientConfig)
    {
        super(context, apiDescriptor, settings, clientConfig);
    }

}
