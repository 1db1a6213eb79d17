/*
 * Lets the user pick interests from two pages of check boxes held in a view flipper, then posts
 * the picks to the server. onCreate binds the views and fills the flipper. Check box listeners
 * keep mInterestList, the summary text and the confirm button's enabled state in step, and saved
 * picks from preferences are replayed through those same listeners. confirmInterest sends the
 * list, and on a success flag stores it back to preferences and closes. An "update" intent extra
 * decides whether back navigation is allowed and whether MainActivity is opened after confirming.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnezo.R;
import com.alnezo.common.BaseActivity;
import com.alnezo.model.UserInterest;
import com.alnezo.network.NetworkAPI;
import com.alnezo.network.VolleyInterface;
import com.alnezo.network.VolleyMethod;
import com.alnezo.util.AnimationHelper;
import com.alnezo.util.PreferencesUtil;

import info.wangchen.simplehud.SimpleHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestActivity extends BaseActivity {

    @Bind(R.id.vf_interest_choice)
    ViewFlipper vfInterestChoice;
    @Bind(R.id.iv_interest_confirm)
    ImageView ivInterestConfirm;
    @Bind(R.id.iv_app_back)
    ImageView ivAppBack;

    @Bind(R.id.tv_interest_content)
    TextView tvInterestContent;
    /**
     * Selected tags in the order they were checked; only the check box listener adds or removes
     * entries, and confirmInterest and its success callback read them.
     */
    List<String> mInterestList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since both this and the flipper setup touch the bound
        // views.
        SetBackVisibleOrNot();
        inflateFlipperView();
    }

    // Back navigation is only allowed when editing existing interests
    @Override
    public void onBackPressed() {
        // Without the extra, the default false makes the back key do nothing, so the screen cannot
        // be left that way.
        boolean update = getIntent().getBooleanExtra("update" , false);
        if (update){
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_app_back)
    public void back(){
        // Closes the screen without sending anything; SetBackVisibleOrNot makes this icon visible
        // in update mode.
        finish();
    }
    @OnClick(R.id.tv_interest_change)
    public void ChangeFlipperView() {

        // The current page's tag picks the direction. Tag "1" slides left and bounces the golf to
        // swim boxes, while any other tag slides right and bounces the keep to dance boxes. Both
        // branches call showNext, which wraps around with two children, so each tap toggles
        // between the pages.
        if ("1".equals(vfInterestChoice.getCurrentView().getTag().toString())) {
            vfInterestChoice.setInAnimation(AnimationHelper.inFromRightAnimation());
            vfInterestChoice.setOutAnimation(AnimationHelper.outToLeftAnimation());
            vfInterestChoice.showNext();
            loadFirstAnimation();
        } else {
            vfInterestChoice.setInAnimation(AnimationHelper.inFromLeftAnimation());
            vfInterestChoice.setOutAnimation(AnimationHelper.outToRightAnimation());
            vfInterestChoice.showNext();
            loadSecondAnimation();
        }
    }

    @OnClick(R.id.iv_interest_confirm)
    public void confirmInterest(){

        // Each tag gets a leading comma, e.g. tags A and B give ",A,B", and substring(1) below
        // turns that into "A,B". This needs at least one tag; the confirm button is only enabled
        // with two or more.
        StringBuilder interest_arg = new StringBuilder();
        for (String singleInterest : mInterestList){
            interest_arg.append(',');
            interest_arg.append(singleInterest);
        }

        String url = NetworkAPI.USER_INTERSET;
        Map<String, String> args = new HashMap<>();
        // The stored integer id is turned into a string for the form arguments.
        String mid = PreferencesUtil.getInt(this,"MID") + "";
        args.put("mid",mid);
        args.put("interest", interest_arg.toString().substring(1));

        VolleyMethod volleyMethod = new VolleyMethod("USER_INTERSET");
        volleyMethod.volley_post_josn(url, args, new VolleyInterface() {
            @Override
            public void onSucceedResponse(String response) {
                Log.d("interest_response" , response);
                ObjectMapper objectMapper = new ObjectMapper();
                try{
                    UserInterest userInterest = objectMapper.readValue(response,UserInterest.class);
                    // Only a flag of 1 counts as success; any other flag leaves preferences
                    // untouched and the screen open, with no message.
                    if (userInterest.getFlag() == 1){
                        // The saved format is space-separated with a trailing space, e.g. "A B ",
                        // which loadInterestContent later matches with contains.
                        StringBuilder interest_data = new StringBuilder();
                        for (String singleInterest : mInterestList){
                            interest_data.append(singleInterest);
                            interest_data.append(' ');
                        }
                        PreferencesUtil.putString(InterestActivity.this,"INTEREST", interest_data.toString());
                        PreferencesUtil.putString(InterestActivity.this,"INTEREST_NUMBER",mInterestList.size() + "");
                        finish();
                    }
                }catch (IOException e){
                    SimpleHUD.showErrorMessage(InterestActivity.this,"兴趣爱好更新失败");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleHUD.showErrorMessage(InterestActivity.this,"网络异常");
            }
        });
        // This runs as soon as the request is queued, not after the response. In non-update mode,
        // MainActivity is therefore started before the callback knows whether saving worked.
        boolean update = getIntent().getBooleanExtra("update" , false);
        if (!update){
            Intent intent = new Intent(InterestActivity.this , MainActivity.class);
            startActivity(intent);
        }
    }

    private void SetBackVisibleOrNot(){
        if (getIntent().getBooleanExtra("update" , false)){
            ivAppBack.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds both flipper pages from separate layouts, wires every check box, then restores the
     * saved picks and sets the confirm button from their count.
     */
    private void inflateFlipperView() {
        LayoutInflater inflater = getLayoutInflater();
        View firstView = inflater.inflate(R.layout.flipper_interest_first, null);
        View secondView = inflater.inflate(R.layout.flipper_interest_second, null);

        CheckBox cbInterestKeep = ButterKnife.findById(firstView,R.id.cb_interest_keep);
        CheckBox cbInterestKungfu = ButterKnife.findById(firstView,R.id.cb_interest_kungfu);
        CheckBox cbInterestClimb = ButterKnife.findById(firstView,R.id.cb_interest_climb);
        CheckBox cbInterestFight = ButterKnife.findById(firstView,R.id.cb_interest_fight);
        CheckBox cbInterestYoga = ButterKnife.findById(firstView,R.id.cb_interest_yoga);
        CheckBox cbInterestDance = ButterKnife.findById(firstView,R.id.cb_interest_dance);

        CheckBox cbInterestGolf = ButterKnife.findById(secondView,R.id.cb_interest_golf);
        CheckBox cbInterestShoot = ButterKnife.findById(secondView,R.id.cb_interest_shoot);
        CheckBox cbInterestOutdoor = ButterKnife.findById(secondView,R.id.cb_interest_outdoor);
        CheckBox cbInterestSkate = ButterKnife.findById(secondView,R.id.cb_interest_skate);
        CheckBox cbInterestBall = ButterKnife.findById(secondView,R.id.cb_interest_ball);
        CheckBox cbInterestSwim = ButterKnife.findById(secondView,R.id.cb_interest_swim);

        List<CheckBox> checkBoxList = new ArrayList<>();

        checkBoxList.add(cbInterestKeep);
        checkBoxList.add(cbInterestKungfu);
        checkBoxList.add(cbInterestClimb);
        checkBoxList.add(cbInterestFight);
        checkBoxList.add(cbInterestYoga);
        checkBoxList.add(cbInterestDance);
        checkBoxList.add(cbInterestGolf);
        checkBoxList.add(cbInterestShoot);
        checkBoxList.add(cbInterestOutdoor);
        checkBoxList.add(cbInterestSkate);
        checkBoxList.add(cbInterestBall);
        checkBoxList.add(cbInterestSwim);

        // Must come before loadInterestContent: setChecked fires this listener, and the listener
        // is what fills mInterestList and the summary text for restored picks.
        setCheckBoxListener(checkBoxList);

        int count = loadInterestContent(checkBoxList);

        vfInterestChoice.addView(firstView);
        vfInterestChoice.addView(secondView);
        // The count comes from the restored boxes. The listener already applied the same
        // two-or-more rule as each box was checked, so this reaches the same state.
        if (count >= 2){
            ivInterestConfirm.setEnabled(true);
        }else{
            ivInterestConfirm.setEnabled(false);
        }
    }

    /**
     * Checks every box whose tag occurs in the saved string and returns how many matched. Matching
     * is by substring, so a tag contained inside another saved tag also counts.
     */
    private int loadInterestContent(List<CheckBox> checkBoxList) {
        String interestContent = PreferencesUtil.getString(this,"INTEREST");
        String singleInterest ;
        int count = 0;
        for (CheckBox checkbox : checkBoxList){
            singleInterest  = checkbox.getTag().toString();
            if(interestContent.contains(singleInterest)){
                checkbox.setChecked(true);
                count ++;
            }
        }
        return count;
    }

    /**
     * Bounces the first-page boxes in, staggered by 50 ms from 50 to 300 ms, each lasting 700 ms.
     * findViewById finds them because the flipper pages are attached to the content view.
     */
    private void loadSecondAnimation() {
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(50)
                .playOn(findViewById(R.id.cb_interest_keep));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(100)
                .playOn(findViewById(R.id.cb_interest_kungfu));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(150)
                .playOn(findViewById(R.id.cb_interest_climb));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(200)
                .playOn(findViewById(R.id.cb_interest_fight));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(250)
                .playOn(findViewById(R.id.cb_interest_yoga));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(300)
                .playOn(findViewById(R.id.cb_interest_dance));
    }

    /**
     * Same staggered bounce as loadSecondAnimation, applied to the second-page boxes.
     */
    private void loadFirstAnimation() {
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(50)
                .playOn(findViewById(R.id.cb_interest_golf));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(100)
                .playOn(findViewById(R.id.cb_interest_shoot));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(150)
                .playOn(findViewById(R.id.cb_interest_outdoor));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(200)
                .playOn(findViewById(R.id.cb_interest_skate));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(250)
                .playOn(findViewById(R.id.cb_interest_ball));
        YoYo.with(Techniques.BounceIn)
                .duration(700)
                .delay(300)
                .playOn(findViewById(R.id.cb_interest_swim));
    }
    /**
     * Attaches one listener per box, so every toggle updates mInterestList, the summary text and
     * the confirm button together.
     */
    private void setCheckBoxListener(List<CheckBox> checkBoxList) {

        for (CheckBox checkBox : checkBoxList){

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean chose) {
                    String singleInterest  = compoundButton.getTag().toString();
                    String interestContent = tvInterestContent.getText().toString();
                    if (chose){
                        mInterestList.add(singleInterest);
                        interestContent = interestContent + " " + singleInterest;
                        tvInterestContent.setText(interestContent);
                    }else{
                        // remove drops one matching entry, while replace strips every occurrence
                        // of the tag from the summary and leaves its separating space, e.g. " A B"
                        // minus A becomes "  B".
                        mInterestList.remove(compoundButton.getTag().toString());
                        interestContent = interestContent.replace(singleInterest , "");
                        tvInterestContent.setText(interestContent);
                    }
                    // Two selections are the minimum for enabling confirm.
                    if (mInterestList.size() >= 2){
                        ivInterestConfirm.setEnabled(true);
                    }else{
                        ivInterestConfirm.setEnabled(false);
                    }
                }
            });
        }
    }
}
