/*
 * A text view that shows the calling code of one chosen Country and, when tapped, builds a dialog
 * with a search box, a hidden no-result label and a RecyclerView of every country.
 * CountryCodeAdapter is handed this picker together with the search box, the label and the dialog.
 * The constructor selects a country up front, so the getters have a value from the start.
 */
package com.weldetra.android.eve.ui.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.weldetra.android.eve.R;
import java.util.List;
import java.util.Locale;

/**
 * The calling-code field beside a phone number: shows "+code" of the selected country, and a tap
 * opens a searchable list of countries (priority countries first).
 */
public class CountryCodePicker extends AppCompatTextView {
  public List<Country> priorityCountries;
  private Country selectedCountry;

  public CountryCodePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Starts on the country of the default locale. If that code is empty or unknown, the lookup
    // returns null and the "us" entry is used instead.
    Country local = Country.getCountryForNameCode(Locale.getDefault().getCountry());
    setSelectedCountry(local != null ? local : Country.getCountryForNameCode("us"));
    setOnClickListener(v -> showPickerDialog());
  }

  public boolean isSearchEnabled() {
    return true;
  }

  /** A null country (the divider row of the list) changes nothing. */
  public void setSelectedCountry(Country country) {
    if (country == null) {
      return;
    }
    selectedCountry = country;
    // A country with phone code 44 shows "+44".
    setText("+" + country.getPhoneCode());
  }

  public String getSelectedCountryNameCode() {
    // Upper-cases the stored lower-case ISO code, so "gb" is returned as "GB".
    return selectedCountry.getIsoCode().toUpperCase(Locale.US);
  }

  public void setCountryForNameCode(String nameCode) {
    // An unknown code makes the lookup return null, which setSelectedCountry ignores, so the
    // previous selection stays.
    setSelectedCountry(Country.getCountryForNameCode(nameCode));
  }

  /**
   * Builds a new dialog on every tap and returns it already shown.
   */
  public Dialog showPickerDialog() {
    Context context = getContext();
    Dialog dialog = new Dialog(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    EditText search = new EditText(context);
    search.setHint(R.string.country_search_hint);
    TextView empty = new TextView(context);
    empty.setText(R.string.country_no_result);
    empty.setVisibility(GONE);
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    // The adapter gets the shared cached list plus this picker and the three views built above, so
    // those views must exist before this call.
    list.setAdapter(new CountryCodeAdapter(context, Country.getAllCountries(), this, search, empty,
        dialog));
    // The views stack top to bottom as search box, no-result label, then list.
    content.addView(search);
    content.addView(empty);
    content.addView(list);
    dialog.setContentView(content);
    dialog.show();
    return dialog;
  }
}
