package com.calrilin.sdtf2;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Black=0x7f040000;
    }
    public static final class drawable {
        public static final int gate=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ne=0x7f020002;
        public static final int neg=0x7f020003;
        public static final int photopage=0x7f020004;
        public static final int progress=0x7f020005;
        public static final int sfa1=0x7f020006;
        public static final int startpage=0x7f020007;
        public static final int videopage=0x7f020008;
    }
    public static final class id {
        public static final int gridView1=0x7f080004;
        public static final int gridViewVideo=0x7f080005;
        public static final int imageFullView=0x7f080009;
        public static final int imageView1=0x7f080000;
        public static final int imageView2=0x7f080001;
        public static final int imageViewLogoPicture=0x7f080003;
        public static final int imageViewVideo=0x7f08000b;
        public static final int menu_settings=0x7f08000e;
        public static final int picture=0x7f080006;
        public static final int progressBar1=0x7f080008;
        public static final int progressBarVideo=0x7f08000c;
        public static final int progressBarViewImage=0x7f08000a;
        public static final int startAppBanner=0x7f080002;
        public static final int video=0x7f080007;
        public static final int videoView1=0x7f08000d;
    }
    public static final class layout {
        public static final int gate=0x7f030000;
        public static final int main=0x7f030001;
        public static final int picture_image=0x7f030002;
        public static final int pictureview=0x7f030003;
        public static final int stop=0x7f030004;
        public static final int testmain=0x7f030005;
        public static final int video_image=0x7f030006;
        public static final int video_view=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int menu_settings=0x7f050001;
        public static final int pictureString=0x7f050002;
        public static final int startapp_appid=0x7f050005;
        public static final int startapp_devid=0x7f050004;
        public static final int videoString=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060001;
        public static final int AppTheme=0x7f060002;
        public static final int ButtonText=0x7f060000;
    }
}
