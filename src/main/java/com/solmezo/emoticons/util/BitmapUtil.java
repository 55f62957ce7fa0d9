/*
 * Helpers for bitmap work: compositing, scaling, sampled decoding from a file, saving as PNG or
 * raw bytes, encoding GIFs with Glide's AnimatedGifEncoder, and reading bytes from URLs, streams
 * and file ranges. downloadBitmap gets its stream from openUrlStream, and downloadBytes hands its
 * stream to readBytes, which closes it. The class holds no state. Several methods catch
 * exceptions, print the stack trace and return null or false instead of throwing.
 */
package com.solmezo.emoticons.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import junit.framework.Assert;

/**
 * 
 * 描述：Bitmap图片相关工具类
 */
public class BitmapUtil {
    /**
     * Pixel budget of 2,764,800 used by decodeScaled to raise the sample size.
     */
    private final static int MAX_PIXELS = 1920 * 1440;

    /**
     * Draws foreground over background at (x, y) into a new ARGB_8888 bitmap of the background's
     * size; returns null when background is null, and parts of foreground outside that area are cut
     * off.
     */
    public static Bitmap overlay(Bitmap background, Bitmap foreground, float x, float y) {  
        Bitmap ret = null;  
  
        if (background != null) {  
            ret = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);  
  
            Canvas cv = new Canvas(ret);  
  
            cv.drawBitmap(background, 0, 0, null);  
            cv.drawBitmap(foreground, x, y, null);  
            cv.save(Canvas.ALL_SAVE_FLAG);  
            cv.restore();  
        }  
  
        return ret;  
    }  
      
  
  
    /**
     * Any existing file is deleted first; success is reported once no exception is thrown, even
     * when compress returns false.
     */
    public static boolean savePng(Bitmap bitmap, String path) { 
    	boolean success = false;
    	File file = new File(path);
    	if(file.exists()){
    		file.delete();
    	}
        try (FileOutputStream stream = new FileOutputStream(file)) {  
            if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
               stream.flush();
            }
            success = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return success;
    }  
    
    /**
     * Deletes any existing file, then writes the whole array; returns true only when the write and
     * flush finish without an exception.
     */
    public static boolean saveBytes(byte[] bytes,String path){
    	boolean success = false;
    	File file = new File(path);
    	if(file.exists()){
    		file.delete();
    	}
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(bytes);
			fos.flush();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}  
    	
    	return success; 
    }
    
    /**
     * Applies the same factor to both dimensions with filtering; for example, 0.5 turns 200x100
     * into 100x50.
     */
    public static Bitmap scaleBy(Bitmap bitmap,float scale) {
    	Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); //长和宽放大缩小的比例
		return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
	}

    public static Bitmap downloadBitmap(String url){
    	Bitmap result;
		InputStream inputStream = openUrlStream(url);
		// A null stream from openUrlStream makes decodeStream return null, so this method then
		// returns null.
		result = BitmapFactory.decodeStream(inputStream);
		try {
			if(inputStream != null){
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
    }
    
    /**
     * Opens an http address, or else a file path. Returns null when either is malformed or cannot
     * be opened.
     */
    public static InputStream openUrlStream(String url){
    	URL myFileUrl = null;  
        InputStream is = null;
        try {  
            // Any string starting with "http", including https, is used as a URL directly. Any
            // other string is treated as a local path and turned into a file URL.
            myFileUrl = url.startsWith("http") ? new URL(url) : new File(url).toURI().toURL();  
        } catch (MalformedURLException e) {  
            e.printStackTrace();  
            return null;
        }
        try {
        	URLConnection conn = myFileUrl.openConnection();
        	conn.setDoInput(true);
        	conn.connect(); 
			is = conn.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
        return is;
    }
    
	/**
	 * Writes every frame with the same delay to path, then recycles all non-null input bitmaps, so
	 * callers must not use them afterwards. Exceptions are only printed.
	 */
	public static void saveGif(Bitmap[] bitmaps,String path,int delay){
		try {
			AnimatedGifEncoder e = new AnimatedGifEncoder();
	        e.setRepeat(-1);  
	        e.start(path);
	        for(int i=0;i<bitmaps.length;i++){
	        	e.setDelay(delay);
	        	e.addFrame(bitmaps[i]);
	        }
	        e.finish();
	        for(Bitmap push:bitmaps){
	        	if(push!=null&&!push.isRecycled()){
	        		push.recycle();
	        	}
	        }
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	public static byte[] toPngBytes(final Bitmap bitmap,boolean recycle){  
		byte[] result = null;  

		// Only logs the state; the method goes on to compress anyway.
		if(bitmap.isRecycled()){
			System.out.println("已释放");
		}
		
		try{ 
			ByteArrayOutputStream os = new ByteArrayOutputStream();   
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);  
			// Recycling happens after compress has written into the buffer, so the bytes are still
			// returned.
			if(recycle){
				bitmap.recycle();
			}
			result = os.toByteArray();  
			os.close();
		}catch(Exception e){  
			e.printStackTrace();  
		}  
		
		return result;  
	}
	
    public static byte[] downloadBytes(String url){
        InputStream is = null;  
        try {
        	HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
			// Only a 200 response yields a stream. Other codes or errors leave is null, and the
			// method then returns null.
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				is = conn.getInputStream();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return readBytes(is);
    }
    
    /**
     * Reads one byte at a time until end of stream, then closes the stream; a null stream gives
     * null.
     */
    public static byte[] readBytes(InputStream in){
    	byte[] result = null;
		try (InputStream stream = in) {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			int b;  
			while((b = in.read()) != -1){
				bout.write(b);
			}
			result = bout.toByteArray();
			bout.close();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return result;	
    } 
    
	/**
	 * Returns size bytes starting at offset, or the whole file when size is -1. Returns null for a
	 * null or missing path, or a range outside the file; for example, a 100-byte file with offset
	 * 90 and size 20 gives null, since 110 > 100.
	 */
	public static byte[] readFileRange(String filePath,int offset,int size){
		byte[] data = null;
		if (filePath != null && new File(filePath).exists()) {  
			if(size == -1){
				size = (int) new File(filePath).length();
			}
			if(offset>=0&&size>0&&(offset+size)<=(int)new File(filePath).length()){
				try {  
					RandomAccessFile randomA = new RandomAccessFile(filePath, "r");  
					data = new byte[size];  
					randomA.seek(offset);
					randomA.readFully(data);  
					randomA.close(); 
			  }catch (Exception e) {  
					e.printStackTrace();
			   }
			}
			  
		   }
		return data;
	}

    /**
     * Decodes an image file scaled to fit within maxWidth x maxHeight. With clip, it instead
     * scales to cover that box and center-crops to exactly that size. Returns null when the file
     * cannot be decoded or memory runs out; the assert rejects a null or empty path and
     * non-positive bounds.
     */
    public static Bitmap decodeScaled(String filePath,int maxHeight,int maxWidth,boolean clip){
    	Assert.assertTrue(filePath!=null&&!filePath.equals("")&&maxHeight>0&&maxWidth>0);
    	
    	Bitmap bitmap = null ;
    	BitmapFactory.Options opts = new BitmapFactory.Options();
    	try{
    		// The first pass reads only outWidth and outHeight, without allocating pixels.
    		opts.inJustDecodeBounds = true; 
        	BitmapFactory.decodeFile(filePath, opts);
        	
			double yScale = opts.outHeight * 1.0 / maxHeight;
			double xScale = opts.outWidth * 1.0 / maxWidth;
			// Clip uses the smaller ratio, no clip the larger. For example, a 4000x3000 image into
			// 800x800 gives xScale 5 and yScale 3.75, so the sample size is 3 with clip and 5
			// without.
			opts.inSampleSize = (int) (clip ? (yScale > xScale ? xScale : yScale) : (yScale < xScale ? xScale : yScale));  
			if (opts.inSampleSize <= 1) {  
	            opts.inSampleSize = 1;  
	        }    
	        // The pixel count is divided once by the sample size. In the clip example, 12,000,000
	        // / 3 is over budget, as is / 4, so the loop stops at 5 with 2,400,000.
	        while ((opts.outHeight * opts.outWidth / opts.inSampleSize) > MAX_PIXELS) {  
	            opts.inSampleSize++;  
	        }  
	        
	        int scaleH, scaleW;
			// The target keeps the original aspect ratio. Without clip, 4000x3000 becomes 800x600;
			// with clip, the height is fixed at 800 and the width becomes 1066.
			if(clip){
				if(yScale > xScale){
					scaleH = (int) (maxWidth*1.0*opts.outHeight/opts.outWidth);
					scaleW = maxWidth;
				}else{
					scaleH = maxHeight;
					scaleW = (int) (maxHeight*1.0*opts.outWidth/opts.outHeight);
				}
			}else{
				if(yScale < xScale){
					scaleH = (int) (maxWidth*1.0*opts.outHeight/opts.outWidth);
					scaleW = maxWidth;
				}else{
					scaleH = maxHeight;
					scaleW = (int) (maxHeight*1.0*opts.outWidth/opts.outHeight);
				}
			}
			
        	opts.inJustDecodeBounds = false; 
        	Bitmap decoded = BitmapFactory.decodeFile(filePath, opts);
        	if(decoded==null){
        		return null;
        	}
			bitmap = Bitmap.createScaledBitmap(decoded, scaleW, scaleH, true);
			if(bitmap==null){
				bitmap = decoded;
			}
			// The crop starts at half the excess on each axis; for the 1066x800 clip result that
			// is x 133, y 0, giving exactly 800x800.
			if(!clip){
				return bitmap;
			}else{
				// 居中裁剪到目标尺寸
				Bitmap clipped = Bitmap.createBitmap(bitmap, (bitmap.getWidth()-maxWidth)>>1, (bitmap.getHeight()-maxHeight)>>1, maxWidth, maxHeight);
				if(clipped==null){
					return bitmap;
				}else{
					return clipped;
				}
			}
    	}catch (java.lang.OutOfMemoryError e) {  
        	// Running out of memory during either decode or scale gives null instead of crashing.
        	return null;
    	}   
    }
    
	/**
	 * Stretches to exactly width x height with separate x and y factors, so the aspect ratio is
	 * not kept; for example, 200x100 to 100x100 uses 0.5 and 1.0.
	 */
	public static Bitmap scaleTo(Bitmap bitmap,int width,int height){
		float xScale;// 水平缩放比例  
		float yScale;// 垂直缩放比例  
		
		int widthOrig = bitmap.getWidth(); // 源图宽度  
		int heightOrig = bitmap.getHeight(); // 源图高度  
		
		xScale = (float) width/widthOrig;  
		yScale = (float) height/heightOrig;  
		
		//根据缩放比例来生成我们的位图  
		Matrix matrix = new Matrix();  
		matrix.postScale(xScale,yScale);  
		Bitmap showBitmap = Bitmap.createBitmap(bitmap, 0, 0, widthOrig, heightOrig, matrix, true);  
		return showBitmap;
		
	}
	
}
