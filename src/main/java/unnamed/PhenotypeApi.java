/*
 * Holds one ApiSpec named Phenotype.API, built once at class load from a ClientBuilder and a
 * ResultConverter.
 */
package unnamed;

public abstract class PhenotypeApi {

    public static final ApiSpec API;

    static {
        ResultConverter converter = new ResultConverter(0);
        ClientBuilder builder = new ClientBuilder(3);
        API = new ApiSpec("Phenotype.API", builder, converter);
    }
}
