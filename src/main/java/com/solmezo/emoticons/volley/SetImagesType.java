package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.SetImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 表情集图片列表的类型，与服务器端对应
 */
class SetImagesType extends TypeToken<List<SetImage>> {}
