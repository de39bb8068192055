// Stand-in for the ad SDK's AdView (not served by a registry): the editor only declares a field
// of this type, so it is a bare type.
package com.google.android.gms.ads;

public class AdView {
}
