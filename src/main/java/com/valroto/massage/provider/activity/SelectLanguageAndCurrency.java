/*
 * Lets a provider choose an app language and a currency, either as a first-run step before the
 * splash screen or, when started with the "isTrue" extra, as an edit of an existing preference.
 * onCreate decides whether to show the screen or go straight to SplashActivity. initialization
 * fills the language spinner at once from the fixed code table and requests the server's currency
 * list; that request's callback fills the currency spinner through setCurrency. The button runs
 * updateSetting, which reads both spinner positions. In edit mode it first sends them to the
 * server and calls setLocale only after a successful reply; in first-run mode it calls setLocale
 * directly. setLocale switches the resources locale, stores the code, and moves on to MainActivity
 * or SplashActivity.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.BaseModel;
import com.valroto.massage.provider.models.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.valroto.massage.provider.models.countryAndCurrencyList.CurrencyListItem;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Select language and currency.
 */
public class SelectLanguageAndCurrency extends AppCompatActivity {
    private static final String TAG = "SelectLanguageAndCurren";
    // set all available language
    String[] language = {"English"};
    /**
     * Parallel to the language labels: spinner position i means language_code[i], so both arrays
     * must keep the same length and order, because setLanguages and updateSetting convert
     * positions only through this table.
     */
    private static final String[] language_code = {
            "en"
    };
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_selectCountry)
    AppCompatSpinner spnSelectCountry;
    @BindView(R.id.spn_selectLanguage)
    AppCompatSpinner spnSelectLanguage;
    @BindView(R.id.spn_selectCurrency)
    AppCompatSpinner spnSelectCurrency;
    @BindView(R.id.btn_selectLanAndCountry)
    Button btnSelectLanAndCountry;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Stays null until the currency request succeeds; spinner positions in spnSelectCurrency are
     * indexes into this list, because setCurrency builds the labels from it in order.
     */
    List<CurrencyListItem> currencyList;
    /**
     * Read from the launching intent. True means edit mode: the back arrow shows, the settings go
     * to the server, and the result opens MainActivity. False means first-run mode.
     */
    private boolean isTrue;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        // Edit mode always shows the screen; otherwise it is shown only when no provider is logged
        // in, so a logged-in provider arriving without the extra is passed straight on to the
        // splash screen.
        isTrue = getIntent().getBooleanExtra("isTrue", false);
        if (isTrue) {
            initialization();
        } else if (!MyApp.myPref.isProviderLogin()) {
            initialization();
        } else {
            openSplashActivity();
        }
    }

    /**
     * This method is used to start splash activity.
     */
    private void openSplashActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this screen, so going back from the splash screen does not return here.
        finish();
    }

    /**
     * Fills the language spinner and preselects the entry whose code matches the stored language
     * code; with no match the spinner keeps its default first item. Matching is by index, so the
     * labels must line up with language_code.
     */
    private void setLanguages(String[] languages) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, languages);
        spnSelectLanguage.setAdapter(adapter);
        String selectedLan = MyApp.myPref.getLanguageCode();
        for (int i = 0; i < language_code.length; i++) {
            if (language_code[i].equals(selectedLan)) {
                spnSelectLanguage.setSelection(i);
                break;
            }

        }
    }


    private void setCurrency() {
        if (currencyList != null) {
            // The AbstractList is a view over currencyList that toArray copies into labels of the
            // form "name symbol"; for example, an item named Dollar with symbol $ becomes "Dollar
            // $". If the list is empty the spinner gets no items.
            String[] strings = new AbstractList<String>() {
                @Override
                public String get(int position) {
                    return currencyList.get(position).getCurrencyName() + " " + currencyList.get(position).getCurrencySymbol();
                }

                @Override
                public int size() {
                    return currencyList.size();
                }
            }.toArray(new String[0]);
            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, strings);
            spnSelectCurrency.setAdapter(currencyAdapter);
            String selectedCurrency = MyApp.myPref.getCurrency();
            Log.d(TAG, "setCurrency: " + selectedCurrency);
            Log.d(TAG, "setCurrency:lenght " + strings.length);
            // The stored preference is matched against symbols, not names, so when two currencies
            // share a symbol the first is selected; with no match the spinner stays at position 0.
            for (int i = 0; i < currencyList.size(); i++) {
                String currencySymbol = currencyList.get(i).getCurrencySymbol();
                Log.d(TAG, "setCurrency:=> " + currencySymbol);
                if (currencySymbol.equals(selectedCurrency)) {
                    spnSelectCurrency.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * This method is called for initialization.
     */
    private void initialization() {
        // The currency request is asynchronous, so the currency spinner is empty until its
        // callback runs setCurrency, while the language spinner is filled right away.
        getCountryAndLanguage();
        setLanguages(language);
        handler = new Handler();
        tvToolbarTitle.setText(getString(R.string.navPreference));
        // In first-run mode the back arrow is hidden with INVISIBLE, which keeps its space in the
        // toolbar, and the button reads Next.
        if (!isTrue) {
            ivToolbarBack.setVisibility(View.INVISIBLE);
            tvToolbarTitle.setGravity(Gravity.CENTER);
            btnSelectLanAndCountry.setText(getString(R.string.next));

        }
    }

    @OnClick({R.id.btn_selectLanAndCountry, R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // update device setting on click of button.
            case R.id.btn_selectLanAndCountry:
                updateSetting();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * This method is used to update provider setting
     */
    private void updateCountryAndLanguage(String language, String countryCode, String currency) {
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, "");
            ApiClient.getApiInterface().updateCountryAndCurrency
                    (MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken(),
                            language, MyApp.myPref.getSelectedCountryCode(), currency)
                    .enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                            // msg ends as what showProgress displays: the success text, the server
                            // message when apiStatus rejects, the generic error on an HTTP error,
                            // or empty, so nothing is shown, when the body is null.
                            String msg = "";
                            if (response.isSuccessful()) {
                                BaseModel updateCountryAndLanguagesPojo = response.body();
                                if (updateCountryAndLanguagesPojo != null) {
                                    int status = updateCountryAndLanguagesPojo.getStatus();
                                    msg = CommonUtil.getApiMsg(SelectLanguageAndCurrency.this, updateCountryAndLanguagesPojo.getMessageCode());
                                    boolean isSuccess = CommonUtil.apiStatus(SelectLanguageAndCurrency.this, status, msg, true);
                                    //check status of api
                                    if (isSuccess) {
                                        msg = getString(R.string.edit_preference_success);
                                        Toast.makeText(SelectLanguageAndCurrency.this, msg, Toast.LENGTH_SHORT).show();
                                        setLocale(language);

                                    }
                                }
                            } else {
                                msg = getString(R.string.api_fail_error);
                            }
                            showProgress(false, msg);
                        }

                        @Override
                        public void onFailure(Call<BaseModel> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_error));
                        }
                    });
        } else {
            showToast(getString(R.string.no_internet));
        }

    }

    /**
     * This method is used to update language and currency selected.
     */
    private void updateSetting() {
        // An empty spinner reports AdapterView.INVALID_POSITION (-1), which is why the currency
        // position is checked against zero below.
        int language_postion = spnSelectLanguage.getSelectedItemPosition();
        int currencyPosition = spnSelectCurrency.getSelectedItemPosition();
        // "$" is used only when no currency list loaded or it was empty; the stored currency
        // preference is then left as it was.
        String currencySymbol = "$";
        if (currencyList != null && currencyPosition >= 0) {
            //setting currency
            currencySymbol = currencyList.get(currencyPosition).getCurrencySymbol();
            //saving currency symbol in preference.
            MyApp.myPref.setCurrency(currencySymbol);
        }

        // Falls back to the first code when the position is past the table; for example, with one
        // code and position 0, the check 1 > 0 passes and "en" is used.
        String localeCode = language_code[0];
        if (language_code.length > language_postion) {
            localeCode = language_code[language_postion];
        }
        // Edit mode goes through the server update, which applies the locale only on success;
        // first-run mode applies it locally at once. The "0" country argument is not used by
        // updateCountryAndLanguage.
        if (isTrue) {
            updateCountryAndLanguage(localeCode, "0", currencySymbol);
        } else {
            setLocale(localeCode);
        }
    }

    /**
     * This method is used to change the locale/language of app.
     */
    public void setLocale(String localeCode) {
        // The locale is built from a bare language code with no country. The shared Resources
        // configuration is changed in place, so strings loaded afterwards use it. The saved code
        // is what setLanguages preselects next time.
        Locale locale = new Locale(localeCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        MyApp.myPref.setLanguageCode(localeCode);
        // In edit mode MainActivity is started with CLEAR_TOP, which removes any activities above
        // an existing MainActivity; first-run mode continues to the splash screen.
        if (isTrue) {
            Toast.makeText(this, getString(R.string.edit_preference_success), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            openSplashActivity();
        }

    }

    /**
     * this method is used to calling a api for getting countries and currency which are supported by server.
     */
    public void getCountryAndLanguage() {
        // The full-screen progress layout stays up until a callback runs. Only a response accepted
        // by apiStatus stores currencyList, fills the spinner and clears msg so that nothing is
        // shown. A null body, an HTTP error or a failure shows the generic error and leaves
        // currencyList unchanged (null on the first load). When offline only the no-internet
        // message appears, and updateSetting later falls back to "$".
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, "");
            // api call for getting country and currency list
            ApiClient.getApiInterface().getCountryAndCurrency()
                    .enqueue(new Callback<CountryAndCurrencyListPojo>() {
                        @Override
                        public void onResponse(Call<CountryAndCurrencyListPojo> call,
                                               Response<CountryAndCurrencyListPojo> response) {
                            Log.d(TAG, "onResponse: " + response);
                            String msg = "";
                            if (response.isSuccessful()) {
                                CountryAndCurrencyListPojo countryAndCurrencyListPojo = response.body();

                                if (countryAndCurrencyListPojo != null) {
                                    Log.d(TAG, "onResponse: " + countryAndCurrencyListPojo.toString());
                                    int status = countryAndCurrencyListPojo.getStatus();
                                    // check a status of api.
                                    msg = CommonUtil.getApiMsg(SelectLanguageAndCurrency.this, countryAndCurrencyListPojo.getMessageCode());
                                    if (CommonUtil.apiStatus(SelectLanguageAndCurrency.this, status, msg, true)) {
                                        currencyList = countryAndCurrencyListPojo.getCurrencyList();
                                        setCurrency();
                                        msg = "";
                                    }
                                } else {
                                    msg = getString(R.string.api_fail_error);
                                }
                            } else {
                                msg = getString(R.string.api_fail_error);

                            }
                            showProgress(false, msg);

                        }

                        @Override
                        public void onFailure(Call<CountryAndCurrencyListPojo> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_error));
                        }
                    });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * @param show    is used to checking progressbar is visible of gone
     * @param failmsg if you have any message to show in
     */
    private void showProgress(boolean show, String failmsg) {
        // Showing the progress layout ignores the message; hiding it is when any message is
        // reported, and an empty or null message is skipped by TextUtils.isEmpty.
        if (show) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(failmsg)) {
                Log.d(TAG, "showProgress: " + failmsg);
                showToast(failmsg);
            }
        }
    }

    /**
     * @param message is that message to show in toast.
     */
    private void showToast(String message) {
        // Messages go through CommonUtil.snackBarToast anchored on the toolbar title view rather
        // than an Android Toast.
        CommonUtil.snackBarToast(tvToolbarTitle, message);
    }
}
