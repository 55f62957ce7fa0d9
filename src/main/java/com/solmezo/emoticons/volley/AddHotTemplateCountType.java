package com.solmezo.emoticons.volley;

import com.google.gson.reflect.TypeToken;

/**
 * 增加热门模板计数返回的类型，与服务器端对应
 */
class AddHotTemplateCountType extends TypeToken<String> {}
