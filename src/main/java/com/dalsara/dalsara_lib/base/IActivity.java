/*
 * Declares hooks named like Activity lifecycle callbacks, with onActivityResult's request code,
 * result code and Intent, which implementers fill in.
 */
package com.dalsara.dalsara_lib.base;

import android.content.Intent;
import android.os.Bundle;

public interface IActivity {
	void onIOnCreate(Bundle savedInstanceState);

	void onIResume();

	void onIDestroy();

	void onIStart();

	void onIRestart();

	void onIStop();

	void onIActivityResult(int requestCode, int resultCode, Intent data);
	
	void onIBackPressed();
}
