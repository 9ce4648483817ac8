// Stands in for Play services' client settings, handed from the builder to the client.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
