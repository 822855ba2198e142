package com.sydemex.itunestop100;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int country=0x7f040000;
        public static final int search_array1=0x7f040001;
        public static final int search_array10=0x7f04000a;
        public static final int search_array2=0x7f040002;
        public static final int search_array3=0x7f040003;
        public static final int search_array4=0x7f040004;
        public static final int search_array5=0x7f040005;
        public static final int search_array6=0x7f040006;
        public static final int search_array7=0x7f040007;
        public static final int search_array8=0x7f040008;
        public static final int search_array9=0x7f040009;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_auto_activity_tracking=0x7f060001;
        public static final int ga_debug=0x7f060000;
    }
    public static final class drawable {
        public static final int australia_flag_png=0x7f020000;
        public static final int austria_flag_png=0x7f020001;
        public static final int belgium_flag_png=0x7f020002;
        public static final int bookmark_button_selector=0x7f020003;
        public static final int bookmark_icon_blue=0x7f020004;
        public static final int bookmark_icon_steelblue=0x7f020005;
        public static final int brazil_flag_png=0x7f020006;
        public static final int canada_flag_png=0x7f020007;
        public static final int cyprus_flag_png=0x7f020008;
        public static final int czech_flag_png=0x7f020009;
        public static final int denmark_flag_png=0x7f02000a;
        public static final int finland_flag_png=0x7f02000b;
        public static final int france_flag_png=0x7f02000c;
        public static final int germany_flag_png=0x7f02000d;
        public static final int greece_flag_png=0x7f02000e;
        public static final int hot_button_selector=0x7f02000f;
        public static final int hot_icon_blue=0x7f020010;
        public static final int hot_icon_steelblue=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int ic_media_video_poster=0x7f020013;
        public static final int ic_menu_bookmarks=0x7f020014;
        public static final int ic_menu_share=0x7f020015;
        public static final int ic_menu_share_steel_blue=0x7f020016;
        public static final int ic_search=0x7f020017;
        public static final int ic_search_blue=0x7f020018;
        public static final int ic_search_steelblue=0x7f020019;
        public static final int ireland_flag_png=0x7f02001a;
        public static final int italy_flag=0x7f02001b;
        public static final int italy_flag_png=0x7f02001c;
        public static final int japan_flag_png=0x7f02001d;
        public static final int latvia_flag_png=0x7f02001e;
        public static final int like_icon_blue=0x7f02001f;
        public static final int like_icon_steelblue=0x7f020020;
        public static final int lithuania_flag_png=0x7f020021;
        public static final int luxembourg_flag_png=0x7f020022;
        public static final int malta_flag_png=0x7f020023;
        public static final int mexico_flag_png=0x7f020024;
        public static final int netherlands_flag_png=0x7f020025;
        public static final int newzealand_flag_png=0x7f020026;
        public static final int norway_flag_png=0x7f020027;
        public static final int poland_flag_png=0x7f020028;
        public static final int portugal_flag_png=0x7f020029;
        public static final int rate_button_selector=0x7f02002a;
        public static final int romania_flag_png=0x7f02002b;
        public static final int search_button_selector=0x7f02002c;
        public static final int share_button_selector=0x7f02002d;
        public static final int slovakia_flag_png=0x7f02002e;
        public static final int slovenia_flag_png=0x7f02002f;
        public static final int spain_flag_png=0x7f020030;
        public static final int sweden_flag_png=0x7f020031;
        public static final int swiss_flag_png=0x7f020032;
        public static final int tab_color=0x7f020033;
        public static final int uk_flag_png=0x7f020034;
        public static final int us_flag_png=0x7f020035;
        public static final int video_icon_blue=0x7f020036;
        public static final int video_icon_white=0x7f020037;
        public static final int youtube_icon=0x7f020038;
    }
    public static final class id {
        public static final int ad=0x7f080007;
        public static final int artist=0x7f08000f;
        public static final int author=0x7f08001f;
        public static final int autocomplete_songorartist=0x7f080019;
        public static final int billboardheader=0x7f080001;
        public static final int billboardimage=0x7f080002;
        public static final int button_go=0x7f08001a;
        public static final int countryflag=0x7f080009;
        public static final int countryname=0x7f08000b;
        public static final int dummyname=0x7f080008;
        public static final int dummyname2=0x7f080018;
        public static final int duration=0x7f08001e;
        public static final int favouritesbutton=0x7f080015;
        public static final int header_layout_root=0x7f080000;
        public static final int imageView1=0x7f080006;
        public static final int itunesimage=0x7f080012;
        public static final int listView1=0x7f080010;
        public static final int option1=0x7f080020;
        public static final int option2=0x7f080021;
        public static final int option3=0x7f080022;
        public static final int option4=0x7f080023;
        public static final int option5=0x7f080024;
        public static final int previewtext=0x7f080011;
        public static final int ratebutton=0x7f080017;
        public static final int searchbutton=0x7f080014;
        public static final int sharebutton=0x7f080016;
        public static final int song=0x7f08000d;
        public static final int text1=0x7f080003;
        public static final int text2=0x7f080004;
        public static final int text3=0x7f080005;
        public static final int thumbnail=0x7f08000e;
        public static final int title=0x7f08001c;
        public static final int top100songsof=0x7f08000a;
        public static final int videoView=0x7f080013;
        public static final int viewCount=0x7f08001d;
        public static final int widget30=0x7f08000c;
        public static final int ytubeheader=0x7f08001b;
    }
    public static final class layout {
        public static final int favourites_header=0x7f030000;
        public static final int favourites_row=0x7f030001;
        public static final int favouriteslist=0x7f030002;
        public static final int itunes_header=0x7f030003;
        public static final int itunes_row=0x7f030004;
        public static final int ituneslist=0x7f030005;
        public static final int itunespreview=0x7f030006;
        public static final int main=0x7f030007;
        public static final int main_row=0x7f030008;
        public static final int search=0x7f030009;
        public static final int search_list_item=0x7f03000a;
        public static final int ytube_header=0x7f03000b;
        public static final int ytube_row=0x7f03000c;
        public static final int ytubelist=0x7f03000d;
        public static final int ytubemain=0x7f03000e;
    }
    public static final class menu {
        public static final int context_menu=0x7f070000;
        public static final int favourite_context=0x7f070001;
        public static final int itunes_context_menu=0x7f070002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int artistimage=0x7f050012;
        public static final int bccharts=0x7f05000d;
        public static final int bookmarkimage=0x7f050015;
        public static final int bookmarks=0x7f050007;
        public static final int countryflag=0x7f050013;
        public static final int ga_api_key=0x7f05001b;
        public static final int hot=0x7f05000a;
        public static final int itunestop100=0x7f05000e;
        public static final int option1=0x7f050002;
        public static final int option2=0x7f050003;
        public static final int option3=0x7f050004;
        public static final int option4=0x7f050005;
        public static final int option5=0x7f050006;
        public static final int rate=0x7f05000c;
        public static final int rsschartimage=0x7f050016;
        public static final int search=0x7f050008;
        public static final int search_add_hint=0x7f050001;
        public static final int share=0x7f05000b;
        public static final int songimage=0x7f050018;
        public static final int thumbnail=0x7f050019;
        public static final int thumbnailitunes=0x7f05001a;
        public static final int top100songsof=0x7f05000f;
        public static final int topartists=0x7f050010;
        public static final int topsongs=0x7f050011;
        public static final int videoicon=0x7f050014;
        public static final int youtubesearch=0x7f050009;
        public static final int ytubeicon=0x7f050017;
    }
}
