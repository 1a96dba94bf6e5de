package velraria.henshinbelt.genesisdrives;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started on back from the splash and the belt screen: closes every belt screen, then itself, so
 * the app closes.
 */
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GenesisHenshinBeltActivity.finishAll();
		finish();
	}
}
