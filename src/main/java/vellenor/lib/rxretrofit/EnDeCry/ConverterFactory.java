/*
 * The converter factory of the encrypted protocol (see http.GsonConverterFactory).
 */
package vellenor.lib.rxretrofit.EnDeCry;

import vellenor.lib.rxretrofit.http.GsonConverterFactory;

public class ConverterFactory extends GsonConverterFactory {
    public static ConverterFactory create() {
        return new ConverterFactory();
    }
}
