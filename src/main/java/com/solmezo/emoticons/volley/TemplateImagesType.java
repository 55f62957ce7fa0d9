package com.solmezo.emoticons.volley;

import com.solmezo.emoticons.mode.TemplateImage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 模板表情返回的类型，与服务器端对应
 */
class TemplateImagesType extends TypeToken<List<TemplateImage>> {}
