/*
 * Shows an order's required materials as a list and lets the user view a sample image, view their
 * own upload, clear an upload or pick a file to upload. Loading starts in getNewsData, which asks
 * the presenter for the list and the order types; the presenter answers through the View callbacks
 * getCaiLiaoList and getOrderType. Adding a file runs from the tv_add_img click to pickFile,
 * either directly or after getCaiLiaoDetail and CaiLiaoDetailData. It then goes through
 * onActivityResult and UpDataFile to UpOrderCaiLiao or XiuGaiCaiLiao, whose callbacks reload the
 * list. The fields orderMatId, matId and isDuo carry the clicked row and the create-or-update
 * choice across these asynchronous steps, so they are set before the picker opens.
 */
package com.synoria.hcx.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dmcbig.mediapicker.entity.Media;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.OrderCaiLiaoAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.CaiLiaoBean;
import com.synoria.hcx.bean.CaiLiaoDetailBean;
import com.synoria.hcx.bean.MsgCode;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.bean.UpImgBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.VisaCaiLiaoListContract;
import com.synoria.hcx.http.presenter.VisaCaiLiaoListPresenter;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.PermissionUtil;
import com.synoria.hcx.utils.Tip;
import com.synoria.hcx.utils.Uri2PathUtil;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderCaiLiaoFragment extends BaseFragment<VisaCaiLiaoListContract.View, VisaCaiLiaoListPresenter> implements VisaCaiLiaoListContract.View, PermissionUtil.OnRequestPermissionsResultCallbacks {
    private OrderCaiLiaoAdapter orderCaiLiaoAdapter;

    @BindView(R.id.cailiao_rv)
    RecyclerView cailiao_rv;
    /**
     * Order id given by setVp; it is sent with every list reload and every new upload, so setVp
     * must be called before the fragment loads data.
     */
    private String id;
    private CustomViewPager vp;
    /**
     * Index of this page in the pager, used to register the page view with the pager once the list
     * has loaded.
     */
    private int position;
    public static final int REQUEST_CODE_CHOOSE = 100;
    private final int REQUEST_CODE_CAMERA = 101;
    private ArrayList<Media> select;
    List<Uri> mSelected;
    private String TAG = "OrderCaiLiaoFragment";
    private List<String> list = new ArrayList<>();
    /**
     * Holds the detail from the most recent CaiLiaoDetailData call; each detail response replaces
     * it.
     */
    private CaiLiaoDetailBean.DataBean dataBeanlist = new CaiLiaoDetailBean.DataBean();

    //갱신할 order자료id,자료id
    private int orderMatId;
    private int matId;
    /**
     * True means the uploaded file creates a new material record through UpOrderCaiLiao; false
     * means it replaces the file of the existing orderMatId through XiuGaiCaiLiao.
     */
    private boolean isDuo;

    public void setVp(CustomViewPager vp, int position, String id) {
        this.vp = vp;
        this.position = position;
        this.id = id;
    }


    @Override
    protected void initView(View inflate) {
        // Asks up front for camera and storage access; the answers come back through
        // onRequestPermissionsResult and are only logged.
        PermissionUtil.requestPerssions(getActivity(), REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionUtil.getCameraPermissions(getActivity(), 101);
        orderCaiLiaoAdapter = new OrderCaiLiaoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cailiao_rv.setLayoutManager(linearLayoutManager);
        cailiao_rv.setAdapter(orderCaiLiaoAdapter);
        orderCaiLiaoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //이미지 목록 초기화
                if (img_list != null) {
                    img_list.clear();
                }
                switch (view.getId()) {
                    case R.id.tv_del_img:
                        //order材料Id->id
                        orderMatId = orderCaiLiaoAdapter.getData().get(position).getOrderMatId();
                        // Sends the row's orderMatId with an empty URL to the update call, which
                        // clears that row's file; the XiuGaiOrderCaiLiao callback then reloads the
                        // list.
                        mPresenter.XiuGaiCaiLiao(orderMatId+"","");
                        break;
                    case R.id.tv_add_img:

                        //보조자료갱신해야될 orderMatId,자료id(matId)
                        orderMatId = orderCaiLiaoAdapter.getData().get(position).getOrderMatId();
                        matId = orderCaiLiaoAdapter.getData().get(position).getMatId();


                        // An orderMatId of 0 means the row has no order record yet, so the file is
                        // picked straight away and uploaded as a new record; otherwise the detail
                        // is fetched first so CaiLiaoDetailData can choose between create and
                        // update.
                        if (orderMatId == 0) {

                            //올리기
                            isDuo=true;
                            pickFile();
                        } else {

                            //order자료id로 상세 가져오기
                            mPresenter.getCaiLiaoDetail(orderCaiLiaoAdapter.getData().get(position).getOrderMatId() + "");
                        }

                        break;
                    case R.id.tv_look_img:
                        // The sample image is shown only when the row has a URL for it; otherwise
                        // a notice is shown instead.
                        if (!TextUtils.isEmpty(orderCaiLiaoAdapter.getData().get(position).getMaterialsUrl())) {
                            if (img_list != null) {
                                img_list.clear();
                            }

                            //샘플주소
                            img_list.add(orderCaiLiaoAdapter.getData().get(position).getMaterialsUrl());
                            LookImg(img_list);//보여주기
                        } else {

                            Tip.showTip(getActivity(), "样图更新中");
                        }
                        break;
                    // The user's own file opens in the file preview screen when its suffix is
                    // .pdf, .doc, .docx, .xls or .xlsx, and in the image dialog otherwise; for
                    // example a URL ending in report.xlsx goes to preview and one ending in
                    // photo.jpg goes to the dialog.
                    case R.id.tv_lookmy_img:
                        //내 올린 자료주소부분
                        if (AppUtils.getUrlFileSuffixType(orderCaiLiaoAdapter.getData().get(position).getMatUrl()).equals(".pdf") ||
                                AppUtils.getUrlFileSuffixType(orderCaiLiaoAdapter.getData().get(position).getMatUrl()).equals(".doc") ||
                                AppUtils.getUrlFileSuffixType(orderCaiLiaoAdapter.getData().get(position).getMatUrl()).equals(".docx") ||
                                AppUtils.getUrlFileSuffixType(orderCaiLiaoAdapter.getData().get(position).getMatUrl()).equals(".xls") ||
                                AppUtils.getUrlFileSuffixType(orderCaiLiaoAdapter.getData().get(position).getMatUrl()).equals(".xlsx")
                        ) {
                            JumpUtils.JumpFilePreviewActivity(getActivity(), orderCaiLiaoAdapter.getData().get(position).getMatUrl());
                        } else {
                            if (img_list != null) {
                                img_list.clear();
                            }
                            //내 자료주소
                            img_list.add(orderCaiLiaoAdapter.getData().get(position).getMatUrl());
                            LookImg(img_list);//보여주기
                        }


                        break;
                }
            }
        });
    }


    //이미지보여주기
    public void LookImg(List<String> list) {
        // Wraps the given URLs in a PhotoShowDialog and shows it at once; callers reuse img_list,
        // so they clear it before adding the one URL to show.
        PhotoShowDialog photoShowDialog = new PhotoShowDialog(this.getContext(), list, 0, 1);
        photoShowDialog.show();
    }

    public OrderCaiLiaoFragment() {
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_order_cailiao;
    }

    @Override
    protected void getNewsData() {
        // Shows the progress indicator, which getCaiLiaoList or closeDialog later closes; the list
        // and the order types are requested separately, so their callbacks may arrive in either
        // order.
        showProgress();
        mPresenter.getCaseList(id);
        mPresenter.getOrderType();
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean complete) {
        for (String str : perms) {
            Log.e(TAG, "同意:" + str);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean complete) {
        for (String str : perms) {
            Log.e(TAG, "拒绝:" + str);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtil, passing this fragment as the target for the
        // granted and denied callbacks above.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file picker's request code is handled, and only when the picker returned data;
        // other results pass through untouched.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {


            //선택한 파일 형식 확인
            Uri uri = data.getData();

            // The content URI is turned into a file path so its suffix can be checked before
            // anything is uploaded.
            String musicPath = Uri2PathUtil.getFileAbsolutePath(getActivity(), uri);
            String urlFileSuffixType = AppUtils.getUrlFileSuffixType(musicPath);
            // Files whose suffix AppUtils.isRight rejects get a notice and are never sent.
            if (AppUtils.isRight(urlFileSuffixType)) {

                showProgress();
                // The upload answers through UpDataFile, which then links the returned URL to the
                // order.
                mPresenter.UpDataFile(Uri2PathUtil.getFileAbsolutePath(getActivity(), uri));

            } else
                Tip.showTip(getActivity(), "只可上传doc、docx、pdf、xls、xlsx、png、jgp格式文件");


        }


    }

    @Override
    public void getCaiLiaoList(CaiLiaoBean caiLiaoBean) {
        closeProgress();
        // The adapter is notified and then given the new rows from the response.
        orderCaiLiaoAdapter.notifyDataSetChanged();
        orderCaiLiaoAdapter.setNewData(caiLiaoBean.getData());

        // Registers this page's root view with the pager under its own index; the activity calls
        // resetHeight with the selected index when pages change.
        vp.setObjectForPosition(getView(), position);
    }



    @Override
    public void UpDataFile(UpImgBean upImgBean) {

        // The branch depends on isDuo, matId and orderMatId as left by the last add click or
        // detail response.
        if(isDuo)
        {
            mPresenter.UpOrderCaiLiao(id,matId+"", upImgBean.getData().getUrl());
        }else{

            //재로드
            mPresenter.XiuGaiCaiLiao(orderMatId+"",upImgBean.getData().getUrl());

        }

    }

    @Override
    public void closeDialog() {
        closeProgress();
    }

    @Override
    public void UpDataOrderCaiLiao(MsgCode msgCode) {
        // Reloads the list so the newly created record appears.
        mPresenter.getCaseList(id);

    }

    @Override
    public void XiuGaiOrderCaiLiao(MsgCode msgCode) {
        // Reloads the list so the replaced or cleared file shows.
        mPresenter.getCaseList(id);

    }

    /**
     * Shared buffer for the preview dialog: each child click clears it, and the look actions add
     * one URL before showing it.
     */
    List<String> img_list = new ArrayList<>();
    @Override
    public void CaiLiaoDetailData(CaiLiaoDetailBean caiLiaoDetailBean) {

        // An orderId of 0 in the detail means no order record exists yet, so the upload must
        // create one; any other value updates the existing record.
        if (caiLiaoDetailBean.getData().getOrderId()==0) {
            //생성
            isDuo=true;
        } else {
           //업뎃
            isDuo=false;
        }

        dataBeanlist = caiLiaoDetailBean.getData();

        pickFile();

    }

    @Override
    public void getOrderType(OrderTypeBean orderTypeBean) {
        orderCaiLiaoAdapter.setDataBean(orderTypeBean);
    }


    //파일선택
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    private void showDialog(String string) {


        final Dialog dialog = new Dialog(getActivity(), R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_order_detail);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        TextView price_tv = dialog.findViewById(R.id.dialog_order_info_tv);
        price_tv.setText(string);
        WindowManager.LayoutParams attr = window.getAttributes();
        // Sizes the dialog from the display: on a 1080 by 1920 screen it becomes 756 wide and 384
        // high, centred.
        attr.height = (int) (display.getHeight() * 0.2);
        attr.width = (int) (display.getWidth() * 0.7);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        dialog.show();
    }







}
