/*
 * Declares hooks named like Fragment lifecycle callbacks. Only onIRCreateView returns a value, a
 * View built from the given inflater, container and saved state, and setIRArguments takes no
 * parameters.
 */
package com.dalsara.dalsara_lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IFragment {
    void onIRAttach(Activity activity);

    void onIRStart();

    void onIRResume();

    void onIRPause();

    void onIRStop();

    void onIRSaveInstanceState(Bundle outState);

    View onIRCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onIRDestroyView();

    void onIRCreate();

    void onIRActivityCreated();

    void onIRDetach();

    void onIRDestroy();
    
    void setIRArguments();
}
