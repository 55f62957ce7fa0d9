package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.BaseImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 热门表情返回的类型，与服务器端对应
 */
class HotImagesType extends TypeToken<List<BaseImage>> {}
