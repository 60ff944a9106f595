/*
 * Serves a system-settings page whose rows clear local data, check for an app update, or open the
 * web, about and feedback screens. The update check runs getAppUrl on a worker thread, which
 * stores the result in updateappslist and posts what 0. The handler then compares the first
 * entry's version code with the installed versionCode. If the server's code is higher, a dialog
 * opens the download URL through an ACTION_VIEW intent.
 */
package com.zenleno.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenleno.activity.MainActivity;
import com.zenleno.activity.MyApplication;
import com.zenleno.activity.R;
import com.zenleno.activity.SyStem_IdeaActivity;
import com.zenleno.activity.SyStem_WeActivity;
import com.zenleno.activity.SyStem_WebActivity;
import com.zenleno.bean.UpdateApp;
import com.zenleno.data.GetWebData;
import com.zenleno.utils.CaChe;
import com.zenleno.utils.UpdateManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 系统信息
 * 
 */
public class Fragment_Nine extends Fragment {

	private LinearLayout ll_cache;
	private LinearLayout ll_update;
	private LinearLayout ll_friend;
	private LinearLayout ll_web;
	private LinearLayout ll_we;
	private LinearLayout ll_idea;

	private MainActivity mainActivity;

	/**
	 * Written by the update worker thread and read by the handler.
	 */
	private ArrayList<UpdateApp> updateappslist = null;

	private Handler handler;
	private Dialog dialog;
	/**
	 * Filled from the first update entry; the dialog's download button opens DUrl.
	 */
	public String DUrl;
	public String VCode;
	private UpdateManager updateManager;
	private boolean isCancel;
	private String message = "检测到本程序有新版本发布，建议您更新！";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_nine, container, false);

		mainActivity = new MainActivity();
		ll_cache = (LinearLayout) view.findViewById(R.id.ll_cache);
		ll_update = (LinearLayout) view.findViewById(R.id.ll_update);
		ll_friend = (LinearLayout) view.findViewById(R.id.ll_friend);
		ll_web = (LinearLayout) view.findViewById(R.id.ll_web);
		ll_we = (LinearLayout) view.findViewById(R.id.ll_we);
		ll_idea = (LinearLayout) view.findViewById(R.id.ll_idea);

		// Created here, before any row can be clicked, so getAppUrl always finds a handler to post
		// to.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 0:
					// The check reads the field the worker already set, which is the same list as
					// msg.obj; a null or empty result shows the failure toast.
					if (updateappslist != null && updateappslist.size() > 0) {
						updateappslist = (ArrayList<UpdateApp>) msg.obj;
						VCode = updateappslist.get(0).getVersionCode();
						DUrl = updateappslist.get(0).getDownloadUrl();

						System.out.println("版本号：" + getVersion());
						System.out.println(VCode + DUrl
								+ "--------------------------");

						// 升级
						if (getVersion() < Integer.parseInt(VCode)) {

							showNoticeDialog(); // 更新 弹出提示对话框
						} else {

							Toast.makeText(getActivity(), "应用是最新的无需更新",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(MyApplication.getContext(), "获取数据失败",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		};
		init();
		return view;
	}

	private void init() {
		// 清除缓存
		ll_cache.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 清理缓存
				CaChe.cleanInternalCache(getActivity());

				// 清理数据库
				CaChe.cleanDatabases(getActivity());

				// 清理sharedPreference
				CaChe.cleanSharedPreference(getActivity());

				// 清理file文件夹下的文件
				CaChe.cleanFiles(getActivity());

				// 清理外部缓存目录
				CaChe.cleanExternalCache(getActivity());

				// Removes every "cache" in the external cache path, e.g. "/storage/a/pkg/cache"
				// becomes "/storage/a/pkg/", then deletes the files under that directory.
				String path = getActivity().getExternalCacheDir().toString();

				if (path.contains("cache")) {

					path = path.replace("cache", "");
				}
				File file = new File(path);
				CaChe.deleteAllFiles(file);

				Toast.makeText(getActivity(), "清理", Toast.LENGTH_SHORT).show();

			}
		});

		ll_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getAppUrl();

			}
		});

		ll_web.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 进入web
				Intent intent = new Intent(getActivity(),
						SyStem_WebActivity.class);
				startActivity(intent);
			}
		});

		ll_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		ll_we.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 我们
				Intent intent = new Intent(getActivity(),
						SyStem_WeActivity.class);
				startActivity(intent);
			}
		});

		ll_idea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 意见反馈
				Intent intent = new Intent(getActivity(),
						SyStem_IdeaActivity.class);
				startActivity(intent);
			}
		});

	}

	public void getAppUrl() {
		new Thread() {
			public void run() {

				updateappslist = GetWebData
						.getApp("http://api.inspection.example/BaseParam/ApkVersion");
				// Each click starts its own thread, and a message is always sent, even when the
				// result is null.
				Message msg = Message.obtain();
				msg.obj = updateappslist;

				msg.what = 0;
				handler.sendMessage(msg);

			};
		}.start();
	}

	/**
	 * 获取当前客户端版本信息
	 */
	public int getVersion() {
		PackageManager manager = getActivity().getPackageManager();
		PackageInfo info = null;
		try {
			// This reads the installed package's own versionCode, the number compared against the
			// server's VCode.
			info = manager.getPackageInfo(getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int version = info.versionCode;
		return version;
	}

	/**
	 * 显示软件更新对话框
	 */
	public void showNoticeDialog() {
		// 构造对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("软件版本更新");
		builder.setMessage(message);
		// 更新
		builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the browser opens, so it is not left showing on
				// return.
				dialog.dismiss();
				// 打开下载链接
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The URL goes to whichever installed app handles its scheme.
				intent.setData(Uri.parse(DUrl));
				startActivity(intent);
			}
		});

		// 稍后更新

		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});

		Dialog noticeDialog = builder.create();

		noticeDialog.show();

	}

}
