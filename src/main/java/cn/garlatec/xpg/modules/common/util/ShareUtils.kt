/*
 * Shares text or an image through the system chooser and builds QR-code share images. shareQrCode
 * draws the URL as a QR code onto one of two template drawables via getBarCodeFile, caching the
 * JPEG in the app's private pictures directory. Without an image it falls back to shareText;
 * otherwise shareImage grants read access to the FileProvider URI before opening the chooser.
 */
package cn.garlatec.xpg.modules.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri

import androidx.core.content.FileProvider

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.m3u8Downloader.utils.MD5Utils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.io.File
import java.io.FileOutputStream
import java.util.Hashtable

/**
 * 分享工具
 */
object ShareUtils {

    /**
     * Counts getBarCodeFile calls; its parity picks the template, and it rises even when a cached
     * file is returned.
     */
    var qrCodeIndex = 0

    /**
     * 分享文本
     */
    fun shareText(context: Context, text: String) {
        //创建分享的Intent
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        //type一定要匹配文件类型
        intent.type = "text/plain"
        //extra是要分享的数据
        intent.putExtra(Intent.EXTRA_TEXT, text)
        //创建分享选择界面
        val chooser = Intent.createChooser(intent, "")
        //启动分享选择界面
        context.startActivity(chooser)
    }

    /**
     * 生成自定义的二维码
     */
    fun createQRCode(text: String, size: Int): Bitmap? {
        try {
            val hst = Hashtable<EncodeHintType, Any>()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            //容错率 L/M/Q/H 由低到高
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hst[EncodeHintType.MARGIN] = 1
            // Level H tolerates the most damage; MARGIN 1 keeps a narrow quiet zone around the
            // code.
            val bitMatrix = QRCodeWriter().encode(
                text,
                BarcodeFormat.QR_CODE, size, size, hst
            )
            // Row-major ARGB buffer: row i, column j maps to i*size+j, and bitMatrix takes (x, y),
            // hence [j, i]; with size 400, pixel x=5, y=2 lands at 805.
            val pixels = IntArray(size * size)
            for (i in 0 until size) {
                for (j in 0 until size) {
                    pixels[i * size + j] =
                        if (bitMatrix[j, i]) 0xff000000.toInt()
                        else 0xffffffff.toInt()
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 生成带二维码的分享图片，文件已存在时直接返回
     */
    fun getBarCodeFile(url: String, context: Context): File? {
        // A missing user formats as null in the file name, so those images share one name per
        // template and URL.
        val user = UserManager.getUserInfo()
        val userId = user?.user_id
        val templates = arrayOf(R.drawable.barcode_template1, R.drawable.barcode_template2)
        val posn = arrayOf(Rect(310, 1120, 590, 1400), Rect(310, 1070, 590, 1350))
        // Example: qrCodeIndex 0, 2, 4 pick template1 and the first rectangle; 1, 3 pick template2
        // and the second, 50 pixels higher.
        val i = qrCodeIndex % 2
        qrCodeIndex++
        val dir = context.getDir("pictures", Context.MODE_PRIVATE)
        // The name combines template index, user id and MD5Utils.encode of the URL, so each
        // combination is drawn once and reused.
        val file = File(dir, String.format("/share_%d_%d_%s.jpg", i, userId, MD5Utils.encode(url)))
        if (file.exists()) {
            return file
        }
        val qrCode = createQRCode(url, 400)
        qrCode?.let {
            val tmpOpts = BitmapFactory.Options()
            // Decoding without density scaling keeps template pixels as they are, so the fixed
            // rectangle coordinates match the image.
            tmpOpts.inScaled = false
            val bm = BitmapFactory.decodeResource(
                context.resources,
                templates[i], tmpOpts
            )
            val dm = context.resources.displayMetrics
            bm.density = dm.densityDpi
            // Decoded resources are immutable, so a new bitmap of the same size and config is
            // drawn into instead.
            val result = Bitmap.createBitmap(bm.width, bm.height, bm.config)
            val canvas = Canvas(result)
            canvas.drawBitmap(bm, 0f, 0f, null)
            val w = qrCode.width
            val h = qrCode.height
            // The 400-pixel QR bitmap is scaled into the 280 by 280 rectangle.
            canvas.drawBitmap(qrCode, Rect(0, 0, w, h), posn[i], null)
            val fos = FileOutputStream(file)
            result.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            return file
        }
        return null
    }

    fun shareImage(context: Context, imageUri: Uri, title: String) {
        //创建分享的Intent
        val intent = Intent()
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.action = Intent.ACTION_SEND
        //type一定要匹配文件类型
        intent.type = "image/jpeg"
        //extra是要分享的数据
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        //创建分享选择界面
        val chooser = Intent.createChooser(intent, title)
        context.grantUriPermission("cn.garlatec.xpg", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // 授权给可处理该分享的应用访问路径
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resInfoList) {
            val packageName = info.activityInfo.packageName
            context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        //启动分享选择界面
        context.startActivity(chooser)
    }

    fun shareQrCode(context: Context, url: String, title: String) {
        val barcodeFile = getBarCodeFile(url, context)
        if (barcodeFile == null) {
            shareText(context, url)
        } else {
            // The authority must match the app's declared FileProvider, and the file must lie in a
            // path that provider exposes.
            val imageUri = FileProvider.getUriForFile(context, "cn.garlatec.xpg.fileprovider", barcodeFile)
            shareImage(context, imageUri, title)
        }
    }
}
