// Stand-in for the vivo ad SDK's VivoNativeAd (the SDK is not served here); the project only holds a field of it.
package com.vivo.mobilead.nativead;

public class VivoNativeAd {
}
