// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// the holder of the native methods, handed to NcgCoreWrapper. Nothing native is loaded here.
package com.privofen.ncg.jni;

public class LsoSqEPSTPtksWokcBvZ {
}
