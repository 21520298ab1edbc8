/*
 * Declares hooks named like FragmentActivity lifecycle callbacks, plus onIAttachFragment, which
 * receives a support-library Fragment.
 */
package com.dalsara.dalsara_lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface IFragmentActivity {
    void onICreate(Bundle savedInstanceState);

    void onIResume();

    void onIPause();

    void onIDestroy();

    void onIStart();

    void onIStop();

    void onIActivityResult(int requestCode, int resultCode, Intent data);

    void onIAttachFragment(Fragment fragment);
}
