package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.BaseImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 最新热门表情返回的类型，与服务器端对应
 */
class NewestHotImagesType extends TypeToken<List<BaseImage>> {}
