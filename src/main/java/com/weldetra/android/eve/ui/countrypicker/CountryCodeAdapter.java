/*
 * Backs a dialog's country list with a RecyclerView adapter that refilters as the user types in a
 * search field. The constructor hooks the text watcher and then builds the first list from an
 * empty keyword. Each keystroke runs searchCountries again, which puts the picker's matching
 * priority countries first, then a null entry drawn as a divider row, then the matching countries
 * from the full list. Tapping a row hands that entry to the picker, hides the keyboard and closes
 * the dialog.
 */
package com.weldetra.android.eve.ui.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter
    extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {
  public Context context;
  public LayoutInflater inflater;
  public List<Country> displayedCountries = null;
  public List<Country> allCountries = null;
  public Dialog dialog;
  public CountryCodePicker picker;
  public EditText searchInput;
  public TextView emptyView;

  public CountryCodeAdapter(Context context, List<Country> allCountries,
      CountryCodePicker ccp, EditText searchEditText, TextView emptyTextView, Dialog dialog) {
    this.context = context;
    this.allCountries = allCountries;
    this.picker = ccp;
    this.dialog = dialog;
    this.emptyView = emptyTextView;
    this.searchInput = searchEditText;
    inflater = LayoutInflater.from(context);
    // setupSearchInput reads picker and context, so those fields must be assigned before this
    // call.
    setupSearchInput();
    // Builds the starting list from an empty keyword so that getItemCount has a list before any
    // text is typed.
    displayedCountries = searchCountries("");
  }

  @Override public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.layout_recycler_country_tile_2, parent, false);
    return new CountryCodeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CountryCodeViewHolder holder, final int position) {
    holder.bindCountry(displayedCountries.get(position));
    holder.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The divider row is bound to a null entry, so this call can receive null; the check below
        // only decides whether the keyboard is hidden and the dialog dismissed.
        picker.setSelectedCountry(displayedCountries.get(position));
        if (v != null && displayedCountries.get(position) != null) {
          InputMethodManager imm =
              (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          dialog.dismiss();
        }
      }
    });
  }

  @Override public int getItemCount() {
    return displayedCountries.size();
  }

  public final void setupSearchInput() {
    if (searchInput != null) {
      searchInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          filterCountries(s.toString());
        }

        @Override public void afterTextChanged(Editable s) {
        }
      });

      // With search enabled, the soft keyboard is forced open as soon as the adapter is built, so
      // the user can type at once.
      if (picker.isSearchEnabled()) {
        InputMethodManager imm =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      }
    }
  }

  public final void filterCountries(String keyword) {
    // Hidden first so that it shows only when this particular filter leaves zero rows.
    emptyView.setVisibility(View.GONE);
    keyword = keyword.toLowerCase();
    // A leading plus is dropped so that typing "+44" matches on "44", the same as typing the
    // digits alone.
    if (keyword.length() > 0 && keyword.charAt(0) == '+') {
      keyword = keyword.substring(1);
    }
    displayedCountries = searchCountries(keyword);
    // The divider is added only after a priority match, so an empty result means no country
    // matched at all.
    if (displayedCountries.size() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    }
    notifyDataSetChanged();
  }

  public final List<Country> searchCountries(String keyword) {
    List<Country> result = new ArrayList<>();

    if (picker.priorityCountries != null && picker.priorityCountries.size() > 0) {
      for (Country country : picker.priorityCountries) {
        if (country.matchesQuery(keyword)) {
          result.add(country);
        }
      }
      // Add a divider to identify those prioritize countries on the dialog
      if (result.size() > 0) {
        // For example, two priority matches give [p1, p2, null, ...matches from allCountries].
        result.add(null);
      }
    }
    for (Country country : allCountries) {
      if (country.matchesQuery(keyword)) {
        result.add(country);
      }
    }

    return result;
  }

  public class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout root;
    public TextView nameText;
    public TextView codeText;
    public View divider;

    public CountryCodeViewHolder(View itemView) {
      super(itemView);
      root = (RelativeLayout) itemView;
      nameText = (TextView) root.findViewById(R.id.countryScreenItem);
      codeText = (TextView) root.findViewById(R.id.countryNameCodeLine);
      divider = root.findViewById(R.id.divider);
    }

    public RelativeLayout getRoot() {
      return root;
    }

    /**
     * Views are recycled, so each branch sets all three visibilities; a null entry shows only the
     * divider.
     */
    public void bindCountry(Country country) {
      if (country != null) {
        divider.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
        codeText.setVisibility(View.VISIBLE);
        // Produces text such as "Name (XX)" and "+123" from the country's name, upper-cased ISO
        // code and phone code.
        nameText.setText(country.getName() + " (" + country.getIsoCode().toUpperCase() + ")");
        codeText.setText("+" + country.getPhoneCode());
      } else {
        divider.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.GONE);
        codeText.setVisibility(View.GONE);
      }
    }
  }
}
