/*
 * Builds the list of platform SDK objects that JBSPManager forwards calls to, containing one
 * SdkTt.
 */
package com.fentania;

import com.fentania.SdkTt.SdkTt;

import java.util.ArrayList;

public class SdkCreator {
    public static ArrayList<SdkObject> create() {
        ArrayList<SdkObject> sdkArr = new ArrayList<SdkObject>();
        sdkArr.add(new SdkTt());
        return sdkArr;
    }
}
