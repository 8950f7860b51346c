/*
 * Displays a sponsor ad, supplied as HTML inside a Gems object, in a transparent WebView.
 * newInstance stores the Gems in the arguments under "ad_gem". onViewCreated configures the
 * WebView, exposes an AdInterface bridge to the page script and loads the ad HTML. Without a Gems
 * argument the WebView stays empty.
 */
package com.weldetra.android.eve.ui.gems;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentAdBinding;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.LexieBaseFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ADFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ADFragment extends LexieBaseFragment {

    FragmentAdBinding binding;

    public ADFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ADFragment.
     */
    public static ADFragment newInstance(Gems gems) {
        Bundle bundle = new Bundle();
        // This key must match the one read back in onViewCreated.
        bundle.putSerializable("ad_gem", gems);

        ADFragment fragment = new ADFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ad, container, false);
        return binding.getRoot();
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Made transparent so the fragment's own background shows around and behind the ad markup.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Resources that the ad page requests are fetched from the network, never from cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script can call AdInterface.callToAction(url) to open a link in the app. The bridge
        // is registered before loading so that it exists when the ad script runs.
        binding.webView.addJavascriptInterface(new AdInterface(getContext()), "AdInterface");
        // This requires arguments, so the fragment must be created through newInstance; a null
        // Gems skips loading altogether.
        Gems gems = (Gems) getArguments().get("ad_gem");
        if (gems != null) {
            String htmlBody = gems.getSponsorAd().getHtmlBody();
            binding.webView.loadData(htmlBody, "text/html; charset=utf-8", "UTF-8");
        }

    }


}
