// Stands in for the Google Pay API's Wallet (com.google.android.gms.wallet, play-services-wallet), not served.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Entry point of the Google Pay client.
 */
public class Wallet {

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    /**
     * Options of the client: the environment (test or production) it pays in.
     */
    public static class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
