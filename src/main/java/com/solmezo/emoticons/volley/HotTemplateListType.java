package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.HotTemplateImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 热门表情模板列表返回的类型，与服务器端对应
 */
class HotTemplateListType extends TypeToken<List<HotTemplateImage>> {}
