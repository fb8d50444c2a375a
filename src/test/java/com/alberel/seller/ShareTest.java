package com.alberel.seller;

import android.graphics.ImageDecoder;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.data.common.Product;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import static com.alberel.seller.ProductDetailTest.grantStorage;
import static com.alberel.seller.ProductDetailTest.pickNewCategory;
import static com.alberel.seller.ProductDetailTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forward sale of a catalogue product: saved with a recommendation, its QR picture, its share. */
public class ShareTest extends AppTestCase {

    /**
     * Robolectric has no native code: Fresco keeps downloads in Java buffers instead (or, with
     * false, as the app sets it up).
     */
    private static void frescoInJavaBuffers(boolean buffers) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(
                buffers ? MemoryChunkType.BUFFER_MEMORY : MemoryChunkType.NATIVE_MEMORY).build());
    }

    /**
     * Robolectric's ImageDecoder lacks the file entry of SDK 31 on, which MediaStore.insertImage
     * takes: the file is read as a stream.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, src);
        }
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void forwardSaleSavesTheProductSharesItShowsItsQrAndFinishes() {
        registerSellerWithStore();
        frescoInJavaBuffers(true);
        grantStorage();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = MainScreenTest.hotList(main);
        Product product = MainScreenTest.items(list).get(0);
        HomeTest.row(list, 0).findViewById(R.id.goods_share).performClick();
        ForwardSaleActivity forward = follow(nextStarted(main));
        assertEquals("转发商品", text(forward.getWindow().getDecorView(), R.id.submit));
        setText(forward, R.id.recommended_reason, "今日特价");
        pickNewCategory(forward, "推荐");
        setText(forward, R.id.retail_price, "150");
        click(forward, R.id.submit);
        // Saved and on shelves, the product is offered for sharing: its QR picture first.
        waitUntil(() -> popup(R.id.qr_code) != null);
        popup(R.id.qr_code).performClick();
        waitUntil(() -> popup(R.id.product_qr_code) != null);
        // Not loaded yet, the picture cannot be saved.
        popup(R.id.save_qr).performClick();
        assertEquals("二维码还在加载，请稍后再试！", latestToast());
        // Robolectric keeps popup windows hidden; on a phone the picture shows, and so loads.
        popup(R.id.product_qr_code).getRootView().getViewRootImpl().dispatchAppVisibility(true);
        waitUntil(() -> Fresco.getImagePipelineFactory().getMainFileCache().getCount() > 0);
        popup(R.id.save_qr).performClick();
        assertEquals("已保存到相册", latestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(RuntimeEnvironment.getApplication()
                .getContentResolver()).getInsertStatements().get(0).getUri());

        // Unchanged, it is shared at once; a finished share closes the screen.
        click(forward, R.id.submit);
        waitUntil(() -> popup(R.id.weixin) != null);
        popup(R.id.weixin).performClick();
        waitUntil(forward::isFinishing);
        waitUntil(() -> MainScreenTest.items(list).get(0).isInMyProductList());
        Product mine = MainScreenTest.items(list).get(0);
        assertEquals(product.getCode(), mine.getCode());
        // The picture saved was the product's own QR code.
        assertTrue(Fresco.getImagePipelineFactory().getMainFileCache().hasKey(
                new SimpleCacheKey(serverUrl() + "qr/product/" + mine.getId() + ".png")));
        frescoInJavaBuffers(false);
    }
}
