/*
 * Grid adapter that pairs a thumbnail URL array with a full-size URL array by index, choosing
 * between two cell layouts with isVideo. getView inflates a cell when no recycled view is given
 * and asks ImageLoader to fetch the thumbnail into the cell image alongside its progress bar. It
 * also stores the full-size URL in the image tag, which MainActivity's click listeners read back.
 */
package com.example.listimageurl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calrilin.sdtf2.R;

public class LazyAdapter extends BaseAdapter {
    
    private Activity activity;
    /**
     * Static, so every construction replaces the inflater shared by all adapters.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    private String[] data_thumb;
    private String[] data_full;
    boolean isVideo;
    public LazyAdapter(Activity a,boolean newIsVideo,String[]thumbs_image,String[]full_image) {
        activity = a;
        isVideo=newIsVideo;
        data_thumb=thumbs_image;
        data_full=full_image;
        

        inflater = (LayoutInflater)activity.
        		                   getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        // The count comes from the thumbnail array only. If the full array is shorter,
        // data_full[position] throws for later cells and the catch in getView handles it.
        return data_thumb.length;
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than a URL, since callers read URLs from the image
        // tag.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
      
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // A recycled view is reused as is. Only its image, progress bar and tag are refreshed.
        View vi=convertView;
    	try
    	{
            if(isVideo)
            {
            	if(convertView==null)//video image  
            	{
                	vi = inflater.inflate(R.layout.video_image, null);  
            	}
    
                ImageView image = vi.findViewById(R.id.imageViewVideo);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ProgressBar progressBar=vi.findViewById(R.id.progressBarVideo);            
                // Blank thumbnail entries skip both the image load and the tag.
                if(!data_thumb[position].trim().equals(""))
                {
                	 imageLoader.DisplayImage(data_thumb[position], image,progressBar);   
                	 image.setTag(data_full[position]);
                }
            }
            else//pictures 
            {
            	if(convertView==null)
            	{
                	vi = inflater.inflate(R.layout.picture_image, null);               
            	}
               
                ImageView image = vi.findViewById(R.id.imageView1);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ProgressBar progressBar=vi.findViewById(R.id.progressBar1);  
                if(!data_thumb[position].trim().equals(""))
                {
                	 imageLoader.DisplayImage(data_thumb[position], image,progressBar);  
            	     image.setTag(data_full[position]);                     	
                }            	
            }
    	}
    	catch(Exception e){
    		// On any exception the view passed in is returned, which is null when nothing was
    		// recycled.
    		vi=convertView;
    	}
        
        return vi;
    }   
}
