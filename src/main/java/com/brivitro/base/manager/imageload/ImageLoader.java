/*
 * Loads images into Fresco SimpleDraweeView widgets, either with rounded corners and a capped
 * decode size, or as a circle with a chosen placeholder. Fresco must be initialised through init()
 * before either setter runs. Each setter builds a controller that reuses the view's old one, then
 * sets the hierarchy to stretch the image, show a placeholder and apply rounding. A null URL
 * leaves the view untouched.
 */
package com.brivitro.base.manager.imageload;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brivitro.R;
import com.brivitro.base.utils.DensityUtils;

/**
 * Description    : 图片加载工具类.
 */
public class ImageLoader {

	/**
	 * 初始化Fresco，在Application初始化执行.
	 */
	public static void init(Context context) {
		// Call this once at Application startup, before any SimpleDraweeView is inflated or
		// loaded.
		Fresco.initialize(context);
	}




	/**
	 * 设置圆角图片.
	 *
	 * @param imgUrl       图片的url
	 * @param simpleView   加载图片的控件
	 * @param radiusDimens 图片的半径
	 */
	public static void setImage(Context context, SimpleDraweeView simpleView, String imgUrl,
								float radiusDimens) {
		Log.i("url","imageUrl:"+imgUrl);
		if (null != imgUrl) {
			Uri uri = Uri.parse(imgUrl);
			// The resize options ask Fresco to decode at about 120 dp square, for example 360 by
			// 360 px at density 3, whatever the view's size.
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
					.setResizeOptions(new ResizeOptions(DensityUtils.dp2px(context, 120.0F), DensityUtils.dp2px(context, 120.0F))).build();
			// Passing the old controller lets Fresco reuse it instead of building everything anew.
			DraweeController controller =
					Fresco.newDraweeControllerBuilder()
							.setImageRequest(request)
							.setAutoPlayAnimations(true)
							.setOldController(simpleView.getController())
							.build();
			simpleView.setController(controller);
			GenericDraweeHierarchy hierarchy = simpleView.getHierarchy();
			// FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
			hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
			hierarchy.setPlaceholderImage(R.drawable.zuichou_zwt);
			// radiusDimens is applied directly as the corner radius in pixels, with no dp
			// conversion.
			RoundingParams roundingParams = RoundingParams.fromCornersRadius(radiusDimens);
			hierarchy.setRoundingParams(roundingParams);
		}
	}


	/**
	 * 圆形图片头像
	 *
	 * @param imgUrl     url地址
	 * @param simpleView 图片控件
	 */
	public static void setRoundImage(Context context, SimpleDraweeView simpleView, String imgUrl) {
		// Uses the same placeholder drawable as setImage.
		setRoundImage(context, simpleView, imgUrl, R.drawable.zuichou_zwt);
	}

	/**
	 * 圆形图片头像
	 *
	 * @param imgUrl      url地址
	 * @param simpleView  图片控件
	 * @param mrIconResid 默认的图片
	 */
	public static void setRoundImage(Context context, SimpleDraweeView simpleView, String imgUrl,
									 int mrIconResid) {
		if (null != imgUrl) {
			Uri uri = Uri.parse(imgUrl);
			// Unlike setImage, this request sets no resize options.
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setUri(uri)
					.setAutoPlayAnimations(true)
					.setOldController(simpleView.getController())
					.build();
			simpleView.setController(controller);
			GenericDraweeHierarchy hierarchy = simpleView.getHierarchy();
			hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
			hierarchy.setPlaceholderImage(mrIconResid);
			// asCircle crops the image to a circle inside the view bounds.
			RoundingParams roundingParams = RoundingParams.asCircle();
			hierarchy.setRoundingParams(roundingParams);
		}
	}


}
