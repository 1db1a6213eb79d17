/*
 * Fills the empty-card layout with one randomly chosen line from a string array, and opens
 * LoginActivity with the boolean extra cardLogin set when the login image is clicked.
 */
package com.alnezo.view.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseFragment;
import com.alnezo.view.activity.LoginActivity;

public class EmptyCardFragment extends BaseFragment {

    @Bind(R.id.iv_empty_card_image)
    ImageView ivEmptyCardImage;
    @Bind(R.id.tv_empty_card_text_content)
    TextView tvEmptyCardTextContent;

    public static EmptyCardFragment newInstance() {
        Bundle args = new Bundle();
        EmptyCardFragment fragment = new EmptyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View emptyCardView = inflater.inflate(R.layout.fragment_empty_card, container, false);
        ButterKnife.bind(this, emptyCardView);
        // initView needs tvEmptyCardTextContent, so it must run after ButterKnife.bind.
        initView();
        return emptyCardView;
    }

    @OnClick(R.id.iv_empty_card_login_register)
    public void turnToLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("cardLogin", true);
        startActivity(intent);
    }

    public void initView() {
        // Math.random() returns a value in [0,1), so x is 0, 1 or 2. The array therefore needs at
        // least three entries. A new line is picked each time the view is created.
        int x = (int)(Math.random()*3);
        String[] textContent = getResources().getStringArray(R.array.empty_text_content);
        tvEmptyCardTextContent.setText(textContent[x]);
    }

}
